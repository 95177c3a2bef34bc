/*
 * Holds a media type, a view model and two callbacks, and its composable invoke passes them
 * unchanged to FileBrowserScreen.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel
import camera.media.CameraMediaFile
import camera.media.MediaType

/**
 * 以相同参数重新组合 FileBrowserScreen。
 */
class CameraFileScreenContent(
    private val mediaType: MediaType,
    private val viewModel: CameraFileViewModel,
    private val onBackClicked: () -> Unit,
    private val onMediaFileClick: (CameraMediaFile) -> Unit
) {
    /**
     * Each recomposition emits FileBrowserScreen again with the values fixed at construction.
     */
    @Composable
    operator fun invoke() {
        FileBrowserScreen(
            mediaType = mediaType,
            viewModel = viewModel,
            onBackClicked = onBackClicked,
            onMediaFileClick = onMediaFileClick
        )
    }
}
