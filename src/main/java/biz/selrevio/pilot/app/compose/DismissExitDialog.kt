/*
 * Closes the exit confirmation by setting its visibility state to false; repeated calls leave it
 * false.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.MutableState

internal class DismissExitDialog(
    private val disPlayExitConfirm: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        disPlayExitConfirm.value = false
    }
}
