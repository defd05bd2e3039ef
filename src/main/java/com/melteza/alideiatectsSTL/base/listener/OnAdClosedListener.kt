/*
 * Callback contract with a single hook for when an ad is dismissed.
 */
package com.melteza.alideiatectsSTL.base.listener

interface OnAdClosedListener {
    fun onAdClosed()
}
