/*
 * Turns three StabilizeStatus failure states into short toasts that explain why electronic
 * stabilization failed. These are an active track, entry into recognition mode, and exit from
 * recognition mode.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import app.camera.StabilizeStatus
import com.reebot.unigcs.R

internal suspend fun CameraViewModel.stabilizeFailureCoroutine(sta: StabilizeStatus) {
    // Any other status, including success, shows nothing.
    when (sta) {
        StabilizeStatus.TRACKING_ACTIVE_STABILIZATION_FAILED -> {
            Toast.makeText(
                context,
                context.getString(R.string.electronic_stabilize_failed_tracking_active),
                Toast.LENGTH_SHORT,
            ).show()
        }

        StabilizeStatus.ENTERING_RECOGNITION_MODE_TRACKING_SUSPENDED -> {
            Toast.makeText(
                context,
                context.getString(R.string.electronic_stabilize_failed_entering_recognition),
                Toast.LENGTH_SHORT,
            ).show()
        }

        StabilizeStatus.EXITING_RECOGNITION_MODE_TRACKING_AVAILABLE -> {
            Toast.makeText(
                context,
                context.getString(R.string.electronic_stabilize_failed_ai_exiting),
                Toast.LENGTH_SHORT,
            ).show()
        }

        else -> Unit
    }
}
