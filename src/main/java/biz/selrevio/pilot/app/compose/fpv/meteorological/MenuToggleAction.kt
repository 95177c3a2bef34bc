package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState

/**
 * Callback that toggles the [menuExpandedState] when the menu button is tapped.
 */
class MenuToggleAction(
    private val menuExpandedState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Reads the current value on each call, so two taps restore the original state.
        menuExpandedState.value = !(menuExpandedState.value as Boolean)
    }
}
