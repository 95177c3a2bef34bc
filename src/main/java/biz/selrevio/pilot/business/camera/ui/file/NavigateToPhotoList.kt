/*
 * Navigates to filelist/ followed by PHOTO's ordinal, the ordinal form that MediaFileRoute
 * compares against.
 */
package biz.selrevio.pilot.business.camera.ui.file

import camera.media.MediaType

/**
 * 导航到图片列表
 */
class NavigateToPhotoList(val navController: androidx.navigation.NavHostController) :
    () -> Unit {
    override fun invoke() {
        navController.navigate("filelist/" + MediaType.PHOTO.ordinal)
    }
}
