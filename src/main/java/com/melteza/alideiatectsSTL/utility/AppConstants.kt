/*
 * Holds app-wide settings as vars, so other code can replace these defaults at run time.
 */
package com.melteza.alideiatectsSTL.utility

object AppConstants {
    var IRON_SOURCE_APP_ID = "YOUR_IRONSOURCE_APP_ID"
    var IS_ADMOB_ENABLED = true
    var URL_MORE_APPS_DEFAULT = "https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_NAME"
    var PRIVACY_POLICY = "https://YOUR_PRIVACY_POLICY_URL"
}
