/*
 * On click, resolves the public DCIM directory and asks the view model to prepare storage and
 * record there, passing two toast actions for feedback.
 */
package biz.selrevio.pilot.camera.ui.operation

import android.content.Context
import android.os.Environment
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

class SaveVideoFrameAction(
    private val controlViewModel: CameraControlViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val saveDirPath = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .absolutePath
        // Both toasts get the same path, so their messages name the directory that was actually
        // passed.
        controlViewModel.prepareStorageAndRecord(
            saveDirPath,
            SaveFrameToastAction(context, saveDirPath),
            VideoFrameToastAction(context, saveDirPath)
        )
    }
}
