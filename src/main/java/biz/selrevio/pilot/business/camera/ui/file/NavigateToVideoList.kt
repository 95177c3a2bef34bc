/*
 * Navigates to filelist/ followed by VIDEO's ordinal, the one value MediaFileRoute turns into
 * VIDEO.
 */
package biz.selrevio.pilot.business.camera.ui.file

import camera.media.MediaType

/**
 * 导航到视频列表
 */
class NavigateToVideoList(val navController: androidx.navigation.NavHostController) :
    () -> Unit {
    override fun invoke() {
        navController.navigate("filelist/" + MediaType.VIDEO.ordinal)
    }
}
