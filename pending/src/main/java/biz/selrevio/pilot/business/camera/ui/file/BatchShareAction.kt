/*
 * Sends the values read from checkFilePathList to viewModel.downloadFiles and then clears
 * checkFilePathList, so the selection is emptied right after the download is requested.
 */
package biz.selrevio.pilot.business.camera.ui.file

import android.content.Context
import androidx.compose.runtime.snapshots.d0_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel

class BatchShareAction(
    private val viewModel: CameraFileViewModel,
    private val context: Context,
    private val checkFilePathList: d0_2<String>
) : () -> Unit {
    override fun invoke() {
        viewModel.downloadFiles(checkFilePathList.a().c, context)
        checkFilePathList.clear()
    }
}
