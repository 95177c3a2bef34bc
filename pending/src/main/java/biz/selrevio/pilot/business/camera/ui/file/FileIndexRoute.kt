/*
 * Navigation content that reads an index from the entry and shows PhotoDetailScreen for it, with a
 * NavigateBack action built from the same controller.
 */
package biz.selrevio.pilot.business.camera.ui.file

import app.log.Log2
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel

class FileIndexRoute(val viewModel: CameraFileViewModel,
                     val navController: androidx.navigation.d1_2
) : callbacks.AnimatedComposableContent<androidx.compose.animation.t_2, androidx.navigation.m_2, androidx.compose.runtime.p, Int, Unit> {

    override fun invoke(
        p1: androidx.compose.animation.t_2,
        p2: androidx.navigation.m_2,
        p3: androidx.compose.runtime.p,
        p4: Int
    ) {


        // When b() yields null, the index falls back to 0.
        val index = p2.b()?.getInt("index") ?: 0

        Log2.debug("index: ${index}, ${p2.b()}", "CameraFileScreen")
        settings.AppSettingScreens.PhotoDetailScreen(index, viewModel, NavigateBack(navController), p3, 0x40)
    }

}
