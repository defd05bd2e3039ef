// Stand-in for Fresco: the real one can't start under Robolectric (SoLoader needs a native library dir).
package com.facebook.drawee.backends.pipeline

import android.content.Context

object Fresco {
    fun initialize(context: Context) {}
}
