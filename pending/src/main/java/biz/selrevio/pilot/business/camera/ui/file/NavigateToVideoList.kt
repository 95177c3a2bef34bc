package biz.selrevio.pilot.business.camera.ui.file

import camera.media.MediaType

/**
 * 导航到视频列表
 */
class NavigateToVideoList(val navController: androidx.navigation.d1_2) :
    callbacks.NoArgAction<Unit> {
    override fun invoke() {
        // The route carries the enum ordinal, so reordering MediaType changes this route.
        androidx.navigation.e0_2.n(navController, "filelist/" + MediaType.VIDEO.ordinal, null, 6)
    }
}
