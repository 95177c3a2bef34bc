/*
 * Runs the confirm callback, then marks the shared state as clicked; if the callback throws, the
 * flag stays false.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.runtime.MutableState

internal class ConfirmLambda(
    // capture list
    private val onConfirm: () -> Unit,
    private val isConfirmClickedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onConfirm()
        isConfirmClickedState.value = true
    }
}
