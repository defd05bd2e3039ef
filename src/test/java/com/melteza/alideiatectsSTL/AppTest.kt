/*
 * Robolectric tests that start real activities with buildActivity().setup(), click their views,
 * and read from shadows which intent was started or which address a WebView loaded. The companion
 * helpers start and moreAppsUrl are also used by RemoteConfigTest, so changing them changes both
 * suites.
 */
package com.melteza.alideiatectsSTL

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.service.wallpaper.WallpaperService
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.viewpager.widget.ViewPager

import com.melteza.alideiatectsSTL.base.MainActivity
import com.melteza.alideiatectsSTL.base.MyLiveWallPaperService
import com.melteza.alideiatectsSTL.settings.SettingsActivity
import com.melteza.alideiatectsSTL.utility.AppConstants

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startShowsWallpaperAndMoreAppsTabs() {
        val activity = start()
        val adapter = activity.findViewById<ViewPager>(R.id.view_pager).adapter!!
        // Maps both tab string resources to text and each page index below the adapter's count to
        // its title, so the lists match only for exactly two pages with those titles in that
        // order.
        assertEquals(listOf(R.string.tab_text_1, R.string.tab_text_2).map(activity::getString),
            (0 until adapter.count).map(adapter::getPageTitle))
    }

    @Test
    fun previewButtonOpensLiveWallpaperPreview() {
        val activity = start()
        activity.findViewById<View>(R.id.btnPreview).performClick()
        // nextStartedActivity takes the oldest intent the shadow recorded and gives null if none
        // was started, so a click that starts nothing fails on the next line.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        assertEquals(ComponentName(activity, MyLiveWallPaperService::class.java),
            intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
    }

    @Test
    fun settingsButtonOpensSettings() {
        val activity = start()
        activity.findViewById<View>(R.id.btnSettings).performClick()
        // The !! fails the test if the started intent names no component.
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun moreAppsPageLoadsMoreAppsUrl() {
        start().let { assertEquals(AppConstants.URL_MORE_APPS_DEFAULT, moreAppsUrl(it)) }
    }

    @Test
    fun privacyEntryOpensPrivacyPolicy() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // SettingsActivity sets its TextView as the content view, so it is the first child of the
        // content frame.
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(AppConstants.PRIVACY_POLICY, intent.dataString)
    }

    @Test
    fun wallpaperServiceIsFoundWithBindPermission() {
        // single() throws unless exactly one service in the manifest answers the wallpaper service
        // action.
        val service = RuntimeEnvironment.getApplication().packageManager.queryIntentServices(
            Intent(WallpaperService.SERVICE_INTERFACE), 0).single().serviceInfo
        assertEquals(MyLiveWallPaperService::class.java.name, service.name)
        assertEquals(android.Manifest.permission.BIND_WALLPAPER, service.permission)
    }

    companion object {
        fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        fun moreAppsUrl(activity: MainActivity): String {
            val pager = activity.findViewById<ViewPager>(R.id.view_pager)
            pager.currentItem = 1
            // single() fails unless exactly one child of the pager is a WebView; lastLoadedUrl is
            // only what the shadow recorded from loadUrl, with nothing fetched.
            val webView = (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<WebView>().single()
            return shadowOf(webView).lastLoadedUrl
        }
    }
}
