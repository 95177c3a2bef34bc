/*
 * Shows a short toast (duration 0, Toast.LENGTH_SHORT) made of the start_save_video_frame string
 * followed directly by saveDirPath, with no separator added.
 */
package biz.selrevio.pilot.camera.ui.operation

import android.content.Context
import android.widget.Toast
import com.reebot.unigcs.R

class SaveFrameToastAction(
    private val context: Context,
    private val saveDirPath: String,
) : () -> Unit {
    override fun invoke() {
        Toast
            .makeText(
                context,
                context.getString(R.string.start_save_video_frame) + saveDirPath,
                0
            ).show()
    }
}
