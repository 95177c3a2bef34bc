/*
 * Handles a connection result: on success it launches cameraCollectJob in the view model's scope,
 * and on failure it logs the error and shows a short toast.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.reebot.unigcs.R
import kotlinx.coroutines.launch
import app.log.Log2

private class ConnectErrorHandler(
    private val viewModel: CameraSettingViewModel
) : (connected: Boolean, error: String) -> Unit {
    override fun invoke(connected: Boolean, error: String) {
        if (connected) {
            viewModel.viewModelScope.launch {
                // Launched in viewModelScope, so the job is cancelled when the view model is
                // cleared.
                cameraCollectJob(viewModel)
            }
        } else {
            Log2.log("connectError:$error", "CameraSettingViewModel")
            val context = viewModel.context
            val message = context.getString(R.string.camera_connect_error)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
