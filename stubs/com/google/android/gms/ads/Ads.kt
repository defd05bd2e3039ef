// Stand-in for Google Mobile Ads: no network, so no interstitial ever fills.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    /**
     * Calls onComplete at once on the caller's thread, where the real SDK reports completion
     * later.
     */
    fun initialize(context: Context, onComplete: () -> Unit) = onComplete()
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdListener {
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
}

class InterstitialAd(context: Context?) {
    var adListener: AdListener? = null
    /**
     * Always false, unlike the real ad, which becomes loaded after a successful load.
     */
    val isLoaded = false

    fun setAdUnitId(adUnitId: String) {}

    fun loadAd(request: AdRequest) {
        // Never requests anything; it always reports failure on the main looper.
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(3) } // 3: no fill
    }

    /**
     * Shows nothing.
     */
    fun show() {}
}
