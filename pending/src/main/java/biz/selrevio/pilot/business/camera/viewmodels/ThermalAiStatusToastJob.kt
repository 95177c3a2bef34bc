package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.camera.OperationResult
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

/**
 * Shows a toast for the thermal AI operation result, or reloads the thermal AI state.
 *
 * Parameter:
 *  - sta: result of the operation (nullable).
 */
internal fun CameraControlViewModel.thermalAiStatusToastJob(sta: OperationResult?) {
    // A null result maps to code -1; only mapped codes 1 to 4 act, and any other code does
    // nothing.
    when (sta?.let { RecordModeSwitchMap.operationResult[it.ordinal] } ?: -1) {
        1 -> Toast.makeText(
            context,
            context.getText(R.string.thermal_ai_sta_night_ok_super_fail),
            Toast.LENGTH_SHORT
        ).show()

        2 -> Toast.makeText(
            context,
            context.getText(R.string.thermal_ai_sta_track_ok_super_fail),
            Toast.LENGTH_SHORT
        ).show()

        3 -> Toast.makeText(
            context,
            context.getText(R.string.thermal_ai_sta_record_open_super_close),
            Toast.LENGTH_SHORT
        ).show()

        // Code 4 starts the reload in a separate coroutine, so updateThermalAiControls may run
        // before reloadThermalAiState completes.
        4 -> {
            viewModelScope.launch {
                reloadThermalAiState()
            }
            updateThermalAiControls()
        }
    }
}
