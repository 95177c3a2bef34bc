package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

/**
 * Callback that reads the two time values from the Material 3 [TimePickerState] state
 * and passes them to [onTimeSet].
 */
@OptIn(ExperimentalMaterial3Api::class)
class TimePickerConfirmAction(
    private val onTimeSet: (Int, Int) -> Unit,
    private val state: TimePickerState,
) : Function0<Unit> {
    override fun invoke() {
        // The state is read when confirm is invoked, so the values passed are the latest picked.
        onTimeSet.invoke(state.hour, state.minute)
    }
}
