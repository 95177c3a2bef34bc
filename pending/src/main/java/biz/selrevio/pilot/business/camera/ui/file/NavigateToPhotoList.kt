package biz.selrevio.pilot.business.camera.ui.file

import camera.media.MediaType

/**
 * 导航到图片列表
 */
class NavigateToPhotoList(val navController: androidx.navigation.d1_2) :
    callbacks.NoArgAction<Unit> {
    override fun invoke() {
        // Sends PHOTO's ordinal; MediaFileRoute maps every non-VIDEO ordinal back to PHOTO.
        androidx.navigation.e0_2.n(navController, "filelist/" + MediaType.PHOTO.ordinal, null, 6)
    }
}
