/*
 * Closes the RTL confirmation by setting the shared flag to false. Calling it again keeps the flag
 * false.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class DismissRtlConfirmAction(
    private val showRTLConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRTLConfirm.value = false
    }
}
