/*
 * Gives its page a WebView built in code, with no layout inflated, that loads the more-apps
 * address from AppConstants when the view is created.
 */
package com.melteza.alideiatectsSTL.base.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.melteza.alideiatectsSTL.utility.AppConstants

class MoreAppsFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val webView = WebView(requireContext())
        // The address is read each time the view is created, so a value put into AppConstants
        // before then is the one loaded.
        webView.loadUrl(AppConstants.URL_MORE_APPS_DEFAULT)
        return webView
    }
}
