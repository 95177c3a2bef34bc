/*
 * Invoking it sets showProgress to false whatever its current value; it keeps no other state.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState

internal class ResetProgressState(
    private val showProgress: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        showProgress.value = false
    }
}
