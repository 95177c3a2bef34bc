/*
 * Navigation content for a file list: it reads a media type number from the entry, picks VIDEO or
 * PHOTO from it, and shows FileBrowserScreen with up and photo-detail navigation.
 */
package biz.selrevio.pilot.business.camera.ui.file

import app.log.Log2
import app.ui.screens.FileBrowserScreen
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel
import camera.media.MediaType

class MediaFileRoute(val viewModel: CameraFileViewModel,
                     val navController: androidx.navigation.d1_2) : callbacks.AnimatedComposableContent<androidx.compose.animation.t_2, androidx.navigation.m_2, androidx.compose.runtime.p, Int, Unit> {

    override fun invoke(
        p1: androidx.compose.animation.t_2,
        p2: androidx.navigation.m_2,
        p3: androidx.compose.runtime.p,
        p4: Int
    ) {
        // When b() yields null the number is 0; the filelist routes built elsewhere in this
        // package carry ordinals.
        val index = p2.b()?.getInt("mediatype") ?: 0
        Log2.debug("mediaType: ${index}, ${p2.b()}", "CameraFileScreen")
        // Only an exact match with VIDEO's ordinal gives VIDEO; every other number shows photos.
        val mt = if (index == MediaType.VIDEO.ordinal) MediaType.VIDEO else MediaType.PHOTO
        FileBrowserScreen(mt, viewModel,
            NavigateUpUnlessRoot(navController),
            NavigateToPhotoDetail(navController), p3, 0x40)

    }

}
