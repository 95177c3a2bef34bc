package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.material3.jn

/**
 * Callback that reads the two time values from the Material 3 [jn] state
 * and passes them to [onTimeSet].
 */
class TimePickerConfirmAction(
    private val onTimeSet: (Int, Int) -> Unit,
    private val state: jn,
) : Function0<Unit> {
    override fun invoke() {
        // The state is read when confirm is invoked, so the values passed are the latest picked.
        onTimeSet.invoke(state.c(), jn.h(state.h.j()))
    }
}
