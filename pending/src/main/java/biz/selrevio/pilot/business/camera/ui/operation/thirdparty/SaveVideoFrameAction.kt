/*
 * Saves video frames into the public DCIM folder when invoked as a no-argument function, by
 * handing prepareStorageAndRecord the view model, the folder path and two toast callbacks.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import android.content.Context
import android.os.Environment
import android.widget.Toast
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import com.reebot.unigcs.R

class SaveVideoFrameAction(
    private val controlViewModel: CameraControlViewModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        CameraControlViewModel.prepareStorageAndRecord(
            controlViewModel,
            path,
            {
                // The first callback shows the start_save_video_frame text followed by the path; a
                // duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(
                    context,
                    context.getString(R.string.start_save_video_frame) + path,
                    0
                ).show()
            },
            {
                // The second callback shows the video_frame_to text with the same path.
                Toast.makeText(
                    context,
                    context.getString(R.string.video_frame_to) + path,
                    0
                ).show()
            }
        )
    }
}
