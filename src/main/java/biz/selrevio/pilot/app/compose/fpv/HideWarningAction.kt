/*
 * Hides the warning dialog by setting its MutableState to false; repeated calls leave it false.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

internal class HideWarningAction(
    private val showWarningDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showWarningDialog.value = false
    }
}
