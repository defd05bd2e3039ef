// Stand-in: the ripple renderer is not in these sources, so the engine is the platform's plain one.
package com.melteza.alideiatectsSTL.base

import android.service.wallpaper.WallpaperService

class MyLiveWallPaperService : WallpaperService() {

    override fun onCreateEngine(): Engine {
        return Engine()
    }
}
