/*
 * Shows a preview button and a settings button, each fronted by an interstitial ad. Preview tries
 * an AdMob ad, then an IronSource ad, and otherwise opens the live wallpaper preview directly. The
 * close callbacks of both networks also open the preview and then load the next ad. Settings shows
 * an AdColony ad if one has been delivered, then opens SettingsActivity. onCreate initialises
 * IronSource and starts the first ad loads before the view exists.
 */
package com.melteza.alideiatectsSTL.base.ui.main

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.melteza.alideiatectsSTL.R
import com.melteza.alideiatectsSTL.base.MyLiveWallPaperService
import com.melteza.alideiatectsSTL.settings.SettingsActivity
import com.melteza.alideiatectsSTL.utility.AppConstants

class MainFragment : Fragment() {

    /**
     * This is set only by the AdColony fill callback, so it may stay uninitialised; the settings
     * click reads it only after an isInitialized check.
     */
    private lateinit var adcolonyAd: AdColonyInterstitial
    /**
     * Assigned in onCreate only while IS_ADMOB_ENABLED is true at that moment.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initIronSource()

        if (AppConstants.IS_ADMOB_ENABLED) {
            mInterstitialAd = InterstitialAd(context)
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_unit_id_key))
            mInterstitialAd.loadAd(AdRequest.Builder().build())

            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    // Loads the next ad so that a later preview click can show one.
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    openLiveWallpaperPreview()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    // When AdMob fails to fill, IronSource becomes the backup for the preview
                    // button.
                    IronSource.loadInterstitial()
                }
            }
        } else {
            IronSource.loadInterstitial()
        }

        AdColony.configure(
            activity, "YOUR_ADCOLONY_APP_ID",
            "YOUR_ADCOLONY_ZONE_ID"
        );
        // The request follows configure, and its fill callback is the only place adcolonyAd is
        // set.
        AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID", object : AdColonyInterstitialListener() {
            override fun onRequestFilled(ad: AdColonyInterstitial) {
                adcolonyAd = ad
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_main, container, false)
        val previewButton: Button = root.findViewById(R.id.btnPreview)
        previewButton.setOnClickListener {
            // The flag is checked first, so mInterstitialAd is not read when AdMob is off. In both
            // ad branches, the preview opens from that network's close callback rather than here.
            if (AppConstants.IS_ADMOB_ENABLED && mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial()
            } else {
                openLiveWallpaperPreview()
            }
        }
        val settingsButton: Button = root.findViewById(R.id.btnSettings)
        settingsButton.setOnClickListener {
            try {
                if (::adcolonyAd.isInitialized) {
                    adcolonyAd.show()
                }
            } finally {
                openSettingsActivity()
            }
        }
        return root
    }

    private fun openLiveWallpaperPreview() {
        // Asks the system picker to preview this app's MyLiveWallPaperService, and NO_HISTORY
        // keeps the picker out of the back stack once the user leaves it.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(activity, MyLiveWallPaperService::class.java)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
    }

    private fun openSettingsActivity() {
        startActivity(Intent(activity, SettingsActivity::class.java))
    }

    fun initIronSource() {
        // Reads IRON_SOURCE_APP_ID when onCreate runs, so a remote value that arrives later is not
        // used by this fragment instance.
        IronSource.init(activity, AppConstants.IRON_SOURCE_APP_ID, IronSource.AD_UNIT.INTERSTITIAL)
        IronSource.setInterstitialListener(object : InterstitialListener {
            override fun onInterstitialAdReady() {
            }

            override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {
            }

            override fun onInterstitialAdOpened() {
            }

            override fun onInterstitialAdClosed() {
                // Opens the preview first, then requests the next interstitial for a later click.
                openLiveWallpaperPreview()
                IronSource.loadInterstitial()
            }

            override fun onInterstitialAdShowSucceeded() {
            }

            override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {
            }

            override fun onInterstitialAdClicked() {
            }
        })
    }

    override fun onResume() {
        super.onResume();
        // Passes each resume and pause of the host activity on to IronSource.
        IronSource.onResume(activity)
    }

    override fun onPause() {
        super.onPause();
        IronSource.onPause(activity)
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): MainFragment {
            return MainFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
