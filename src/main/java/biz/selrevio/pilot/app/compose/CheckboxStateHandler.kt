/*
 * Handles checkbox changes. It logs each new value, then writes it into the shared state so that
 * readers recompose.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.MutableState
import app.log.Log2

internal class CheckboxStateHandler(
    private val checkState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        Log2.debug("Checkbox checked: $checked", "PilotApp")
        checkState.value = checked
    }
}
