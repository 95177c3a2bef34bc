/*
 * Shows a short toast (duration 0, Toast.LENGTH_SHORT) made of the video_frame_to string followed
 * directly by saveDirPath, with no separator added.
 */
package biz.selrevio.pilot.camera.ui.operation

import android.content.Context
import android.widget.Toast
import com.reebot.unigcs.R

class VideoFrameToastAction(
    private val context: Context,
    private val saveDirPath: String,
) : () -> Unit {
    override fun invoke() {
        Toast
            .makeText(
                context,
                context.getString(R.string.video_frame_to) + saveDirPath,
                0
            ).show()
    }
}
