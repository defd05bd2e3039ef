/*
 * Shows the main layout and fills its view pager with pages from SectionsPagerAdapter, which gets
 * this activity and its support fragment manager.
 */
package com.melteza.alideiatectsSTL.base

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.melteza.alideiatectsSTL.R
import com.melteza.alideiatectsSTL.base.ui.main.SectionsPagerAdapter

class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = SectionsPagerAdapter(this, supportFragmentManager)
    }
}
