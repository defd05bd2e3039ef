// Stand-in for the ironSource SDK: no network, so every interstitial load fails.
package com.ironsource.mediationsdk

import android.app.Activity

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

object IronSource {
    enum class AD_UNIT { INTERSTITIAL }

    private var listener: InterstitialListener? = null

    /**
     * Ignores all its arguments and starts nothing.
     */
    fun init(activity: Activity?, appKey: String, vararg adUnits: AD_UNIT) {}

    fun setInterstitialListener(listener: InterstitialListener) {
        this.listener = listener
    }

    fun loadInterstitial() {
        // Reports failure at once, on the caller's thread, with an empty error, where the real SDK
        // loads over the network and calls back later.
        listener?.onInterstitialAdLoadFailed(IronSourceError())
    }

    /**
     * Always false, unlike the real SDK after a load succeeds.
     */
    fun isInterstitialReady() = false

    /**
     * Shows nothing.
     */
    fun showInterstitial() {}

    fun onResume(activity: Activity?) {}

    fun onPause(activity: Activity?) {}
}
