/*
 * Click action that opens the warning dialog by setting its visibility flag to true.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class ShowWarningAction(
    private val showWarningDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showWarningDialog.value = true
    }
}
