@file:JvmName("SectionsPagerAdapterKt")

package com.melteza.alideiatectsSTL.base.ui.main

import androidx.annotation.StringRes

import com.melteza.alideiatectsSTL.R

@StringRes
internal val TAB_TITLES = arrayOf(R.string.tab_text_1, R.string.tab_text_2)
