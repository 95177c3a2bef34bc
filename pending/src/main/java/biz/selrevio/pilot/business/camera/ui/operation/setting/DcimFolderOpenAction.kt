package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import android.os.Environment
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

// Resolves the DCIM folder and hands it to the view model with both toast callbacks
class DcimFolderOpenAction(
    private val controlViewModel: CameraControlViewModel,
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        // The path is looked up on every click. The same string goes to the view model and to both
        // toast callbacks, so the messages name the folder actually used.
        val absolutePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        controlViewModel.prepareStorageAndRecord(
            absolutePath,
            SaveFrameToastAction(context, absolutePath),
            VideoFrameToToast(context, absolutePath),
        )
    }
}
