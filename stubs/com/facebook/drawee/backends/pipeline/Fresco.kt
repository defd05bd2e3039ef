// Stand-in for Fresco: the real one can't start under Robolectric (SoLoader needs a native library
// dir), and nothing in the app loads an image yet.
package com.facebook.drawee.backends.pipeline

import android.content.Context

object Fresco {
    fun initialize(context: Context) {}
}
