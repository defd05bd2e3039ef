/*
 * Sets up app-wide libraries at startup, then fetches one remote configuration row from Parse and
 * merges it into the mutable fields of AppConstants. onCreate starts Fresco, Mobile Ads and Parse
 * in that order, so Parse is set up before the query is built. The result arrives in a background
 * callback, so any code that reads AppConstants before that callback has run sees the local
 * defaults.
 */
package com.melteza.alideiatectsSTL.base

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.MobileAds
import com.parse.Parse
import com.parse.ParseObject
import com.parse.ParseQuery
import com.melteza.alideiatectsSTL.utility.AppConstants

class MyApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        // Initialize Fresco to load images
        Fresco.initialize(applicationContext)

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this) {}

        // initialize parse
        try {
            // Any exception from Parse setup is logged and swallowed, so the app keeps starting.
            Parse.initialize(
                Parse.Configuration.Builder(this)
                    .applicationId("YOUR_PARSE_APP_ID")
                    .clientKey("YOUR_PARSE_CLIENT_KEY")
                    .server(System.getProperty("parse.server", "http://203.0.113.10:1337/parse/defaultApp"))
                    .build()
            )
        } catch (e: Exception) {
            Log.e("PARSE", "EXCEPTION !!!")
            e.printStackTrace()
        }
        Log.e("PARSE", "INITIALIZED !!!")

        // Newest config row for this package, or a generic one without a package name
        val pkgNameRef = ParseQuery.getQuery<ParseObject>("RippleWallpaper")
        pkgNameRef.whereEqualTo("pkgName", applicationContext.packageName)
        val noPkgNameRef = ParseQuery.getQuery<ParseObject>("RippleWallpaper")
        noPkgNameRef.whereDoesNotExist("pkgName")
        val orQuery = ArrayList<ParseQuery<ParseObject>>()
        orQuery.add(pkgNameRef)
        orQuery.add(noPkgNameRef)
        // Matches RippleWallpaper rows whose pkgName equals this app's package or that have no
        // pkgName. The results are sorted newest first and cut to one row, so the newest row of
        // either kind wins: a newer generic row beats an older package-specific one.
        val query = ParseQuery.or(orQuery)

        query.orderByDescending("createdAt")
        query.limit = 1

        query.findInBackground { objects, e ->
            if (e == null) {
                // With the limit of 1, this loop runs at most once, and an empty result leaves
                // AppConstants untouched.
                for (obj in objects) {
                    applyRemoteConfig(obj)

                }
            } else {
                Log.e("PARSE", "QUERY EXCEPTION !!!")
                e.printStackTrace()
            }
        }
    }

    /**
     * Null input is ignored. Each string field keeps its local value when the remote one is null
     * or empty; for example, a row with moreAppsUrl = "" leaves URL_MORE_APPS_DEFAULT as it was.
     */
    private fun applyRemoteConfig(remoteConfigVal: ParseObject?) {
        if (remoteConfigVal == null) {
            return
        }
        Log.e("PARSE", "Local values:")
        Log.e("PARSE", "pkgName = " + packageName)
        Log.e("PARSE", "ironSourceAppId = " + AppConstants.IRON_SOURCE_APP_ID)
        Log.e("PARSE", "isAdMobEnabled = " + AppConstants.IS_ADMOB_ENABLED.toString())
        Log.e("PARSE", "moreAppsUrl = " + AppConstants.URL_MORE_APPS_DEFAULT)
        Log.e("PARSE", "privacyPolicyUrl = " + AppConstants.PRIVACY_POLICY)

        val ironSourceAppId = remoteConfigVal.getString("ironSourceAppId")
        val isAdMobEnabled = remoteConfigVal.getBoolean("isAdMobEnabled")
        val moreAppsUrl = remoteConfigVal.getString("moreAppsUrl")
        if (TextUtils.isEmpty(moreAppsUrl))
            Log.e("PARSE", "moreAppsUrl IS NULL")
        val privacyPolicyUrl = remoteConfigVal.getString("privacyPolicyUrl")
        if (TextUtils.isEmpty(privacyPolicyUrl))
            Log.e("PARSE", "privacyPolicyUrl IS NULL")

        Log.e("PARSE", "Remote Values:")
        Log.e("PARSE", "ironSourceAppId = " + ironSourceAppId)
        Log.e("PARSE", "isAdMobEnabled = " + isAdMobEnabled)

        // The !! is reached only when TextUtils.isEmpty returned false, which means the value is
        // non-null.
        AppConstants.IRON_SOURCE_APP_ID = if (TextUtils.isEmpty(ironSourceAppId)) AppConstants.IRON_SOURCE_APP_ID else ironSourceAppId!!
        AppConstants.URL_MORE_APPS_DEFAULT = if (TextUtils.isEmpty(moreAppsUrl)) AppConstants.URL_MORE_APPS_DEFAULT else moreAppsUrl!!
        AppConstants.PRIVACY_POLICY = if (TextUtils.isEmpty(privacyPolicyUrl)) AppConstants.PRIVACY_POLICY else privacyPolicyUrl!!
        // Unlike the strings, this flag has no fallback, so the row's value replaces the local one
        // whatever it holds.
        AppConstants.IS_ADMOB_ENABLED = isAdMobEnabled

        Log.e("PARSE", "Merged Values:")
        Log.e("PARSE", "pkgName = " + packageName)
        Log.e("PARSE", "ironSourceAppId = " + AppConstants.IRON_SOURCE_APP_ID)
        Log.e("PARSE", "isAdMobEnabled = " + AppConstants.IS_ADMOB_ENABLED.toString())
        Log.e("PARSE", "moreAppsUrl = " + AppConstants.URL_MORE_APPS_DEFAULT)
        Log.e("PARSE", "privacyPolicyUrl = " + AppConstants.PRIVACY_POLICY)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
