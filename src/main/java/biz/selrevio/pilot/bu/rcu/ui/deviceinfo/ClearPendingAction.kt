/*
 * Sets the shared pending-action state to null, dropping any step queued there, such as
 * SelectGroundImageAction's.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState

class ClearPendingAction(private val showSkyFirstPendingAction: MutableState<(() -> Unit)?>) : () -> Unit {
    override fun invoke() {
        showSkyFirstPendingAction.value = null
    }}
