package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import android.widget.Toast
import com.reebot.unigcs.R

// Shows a toast with the folder the video frame was saved to
class VideoFrameToToast(
    private val context: Context,
    private val saveDirPath: String,
) : () -> Unit {
    override operator fun invoke() {
        // The path follows the string directly with no separator. For example, "Saved to " and
        // "/sdcard/DCIM" give "Saved to /sdcard/DCIM".
        val message = context.getString(R.string.video_frame_to) + saveDirPath
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
