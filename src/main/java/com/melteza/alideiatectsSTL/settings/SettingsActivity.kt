/*
 * Shows one TextView with the privacy policy text as the whole screen; tapping it asks the system
 * to view the privacy policy address from AppConstants.
 */
package com.melteza.alideiatectsSTL.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import com.melteza.alideiatectsSTL.R
import com.melteza.alideiatectsSTL.utility.AppConstants

class SettingsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val privacyPolicy = TextView(this)
        privacyPolicy.setText(R.string.privacy_policy)
        privacyPolicy.setOnClickListener {
            // The address is parsed at tap time, so the current AppConstants value is used;
            // whichever app handles the URI opens it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.PRIVACY_POLICY)))
        }
        setContentView(privacyPolicy)
    }
}
