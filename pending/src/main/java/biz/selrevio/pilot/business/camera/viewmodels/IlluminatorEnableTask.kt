/*
 * Turns the illuminator on or off within a 2 s limit and shows a toast and a log entry on failure.
 * On success, enabling restarts the pitch/yaw sync job, while disabling cancels it and logs the
 * gimbal angles.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.reebot.unigcs.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2

internal class IlluminatorEnableTask(private val viewModel: IlluminatorViewModel, private val enable: Boolean) {
    suspend operator fun invoke() {
        // Null here means the call did not finish within 2000 ms, or that the call itself returned
        // null.
        val success = withTimeoutOrNull(2000) {
            SetIlluminatorEnabled(viewModel, enable).invoke()
        };
        when {
            success == null -> {
                Toast.makeText(viewModel.context, viewModel.context.getString(R.string.flight_set_fail), Toast.LENGTH_SHORT).show()
                Log2.debug("enableIlluminatorGimableControl:$enable, failed", "IlluminatorViewModel")
            }
            enable -> {
                // Any earlier sync job is cancelled first so that only one keeps running.
                viewModel.flashJob?.cancel()
                viewModel.flashJob = viewModel.viewModelScope.launch {
                    IlluminatorPitchYawSync(viewModel).invoke()
                }
                Log2.debug("Gimbal attitude sync started", "IlluminatorViewModel")
            }
            else -> {
                viewModel.flashJob?.cancel()
                // Dropping the reference leaves flashJob null while no sync is running.
                viewModel.flashJob = null
                Log2.debug("Gimbal attitude sync stopped", "IlluminatorViewModel")
                Log2.debug("sync pitchYaw after disable: pitch=${viewModel.gimbalPitchAngle.value.toFloat()}, yaw=${viewModel.gimbalYawAngle.value.toFloat()}", "IlluminatorViewModel")
            }
        }
    }
}
