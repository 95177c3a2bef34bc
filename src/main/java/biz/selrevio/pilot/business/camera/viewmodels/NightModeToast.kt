/*
 * Shows a short toast for the two result codes in which tracking or AI super resolution opens and
 * night mode closes; any other code shows nothing.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import app.camera.ResultCode
import com.reebot.unigcs.R

fun CameraViewModel.nightModeToast(sta: ResultCode) {
    when (sta) {
        ResultCode.TRACK_OPEN_NIGHT_CLOSE ->
            Toast.makeText(context, context.getString(R.string.color_night_track_open_night_close), Toast.LENGTH_SHORT).show()
        ResultCode.SUPER_RESOLUTION_OPEN_NIGHT_CLOSE ->
            Toast.makeText(context, context.getString(R.string.color_ai_super_open_night_close), Toast.LENGTH_SHORT).show()
        else -> {} // do nothing
    }
}
