/*
 * Confirms deletion of the checked files. The value read from checkFilePathList goes, together
 * with mediaType and context, into one of two coroutine bodies started through i0_2.B on the scope
 * from SettingsComposablesKt.getViewModelScope. showFileList chooses which body runs. Both
 * branches get the same arguments and a null continuation; only the coroutine class differs.
 */
package biz.selrevio.pilot.business.camera.ui.file

import android.content.Context
import androidx.compose.runtime.snapshots.d0_2
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel
import biz.selrevio.pilot.business.camera.viewmodels.DeleteCameraFilesCoroutine
import biz.selrevio.pilot.business.camera.viewmodels.DeleteFilesContinuation
import kotlinx.coroutines.i0_2
import camera.media.MediaType
import app.ui.screens.SettingsComposablesKt

class ConfirmSelectionAction(
    private val showFileList: x1<Boolean>,
    private val viewModel: CameraFileViewModel,
    private val context: Context,
    private val mediaType: MediaType,
    private val checkFilePathList: d0_2<String>
) : () -> Unit {
    override fun invoke() {
        val filesForDeletion = checkFilePathList.a().c
        if (showFileList.value) {
            i0_2.B(
                SettingsComposablesKt.getViewModelScope(viewModel),
                null,
                null,
                DeleteFilesContinuation(viewModel, mediaType, filesForDeletion, context, null),
                3
            )
        } else {
            i0_2.B(
                SettingsComposablesKt.getViewModelScope(viewModel),
                null,
                null,
                DeleteCameraFilesCoroutine(viewModel, mediaType, filesForDeletion, context, null),
                3
            )
        }
        // Runs as soon as i0_2.B returns, whichever branch was taken, so the selection resets
        // without waiting for the deletion to finish.
        checkFilePathList.clear()
    }
}
