// Stand-in for the AdColony SDK: no network, so no request is ever filled.
package com.adcolony.sdk

import android.app.Activity

object AdColony {
    fun configure(activity: Activity?, appId: String, vararg zoneIds: String) {}

    fun requestInterstitial(zoneId: String, listener: AdColonyInterstitialListener) {}
}

abstract class AdColonyInterstitialListener {
    abstract fun onRequestFilled(ad: AdColonyInterstitial)
}

class AdColonyInterstitial {
    fun show() {}
}
