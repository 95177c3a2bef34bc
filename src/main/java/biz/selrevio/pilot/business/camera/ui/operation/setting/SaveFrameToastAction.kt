package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import android.widget.Toast
import com.reebot.unigcs.R

// Shows a toast with the target folder when saving video frames starts
class SaveFrameToastAction(
    private val context: Context,
    private val saveDirPath: String,
) : () -> Unit {
    override operator fun invoke() {
        // The path follows the string directly with no separator. For example, a prefix "Saving to
        // " and "/sdcard/DCIM" give "Saving to /sdcard/DCIM".
        val message = context.getString(R.string.start_save_video_frame) + saveDirPath
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
