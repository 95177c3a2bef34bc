/*
 * Closes the tip dialog by setting its shared visibility state to false on each call.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState

private class DismissTipDialogAction(
    private val showTipDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showTipDialog.value = false
    }
}
