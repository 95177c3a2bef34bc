/*
 * Sets showRTLConfirm to true; invoking it again leaves the flag true.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

internal class ShowRtlConfirmAction(
    private val showRTLConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRTLConfirm.value = true
    }
}
