/*
 * Tests that rows saved to the RippleWallpaper class on a Parse server reach AppConstants when
 * MyApplication.onCreate runs again. The tests expect each onCreate to log "Merged Values:" once
 * and wait by counting those logs against queries, so publish and assertApplied both wait before
 * they write or read.
 */
package com.melteza.alideiatectsSTL

import com.melteza.alideiatectsSTL.base.MyApplication
import com.melteza.alideiatectsSTL.utility.AppConstants
import com.parse.ParseObject
import com.parse.ParseQuery

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** Against the local parse-server: rows of earlier runs stay, so values are new each run. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val stamp = System.currentTimeMillis()
    private val keys = listOf("ironSourceAppId", "moreAppsUrl", "privacyPolicyUrl")
    /**
     * Logs expected so far: 1 if the class already has rows, 0 if it is empty; with 7 stored rows
     * the count is capped to 1.
     */
    private var queries = ParseQuery<ParseObject>("RippleWallpaper").count().coerceAtMost(1)

    private fun publish(pkgName: String?, tag: String, isAdMobEnabled: Boolean) {
        awaitQueries()
        val row = ParseObject("RippleWallpaper")
        pkgName?.let { row.put("pkgName", it) }
        keys.forEach { row.put(it, if (tag.isEmpty()) "" else "https://$it.example/$tag") }
        row.put("isAdMobEnabled", isAdMobEnabled)
        row.save()
        // Counted before onCreate so that the next wait covers this run's log.
        queries++
        app.onCreate()
    }

    private fun awaitQueries() {
        // Polls up to 1000 times, 10 ms apart, running main-looper tasks between checks; on
        // timeout it returns quietly and the caller's assertions fail.
        for (i in 1..1000) {
            if (ShadowLog.getLogs().count { it.msg == "Merged Values:" } == queries) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun assertApplied(tag: String, isAdMobEnabled: Boolean) {
        awaitQueries()
        assertEquals(keys.map { "https://$it.example/$tag" },
            listOf(AppConstants.IRON_SOURCE_APP_ID, AppConstants.URL_MORE_APPS_DEFAULT, AppConstants.PRIVACY_POLICY))
        assertEquals(isAdMobEnabled, AppConstants.IS_ADMOB_ENABLED)
    }

    @Test
    fun newestRowForThisPackageReachesTheMoreAppsPage() {
        publish(app.packageName, "a$stamp", false)
        // No log line may contain the tag, so the values are expected not to be logged.
        assertEquals(false, ShadowLog.getLogs().any { "a$stamp" in it.msg })
        assertApplied("a$stamp", false)
        assertEquals("https://moreAppsUrl.example/a$stamp", AppTest.moreAppsUrl(AppTest.start()))
    }

    @Test
    fun rowOfAnotherPackageIsIgnoredAndRowWithoutPackageApplies() {
        publish(app.packageName, "b$stamp", true)
        publish("com.example.other", "c$stamp", false)
        assertApplied("b$stamp", true)
        publish(null, "d$stamp", false)
        assertApplied("d$stamp", false)
    }

    @Test
    fun emptyValuesKeepTheLocalOnes() {
        publish(app.packageName, "e$stamp", true)
        // Empty strings keep the earlier addresses, while the AdMob flag still follows this newer
        // row.
        publish(app.packageName, "", false)
        assertApplied("e$stamp", false)
    }
}
