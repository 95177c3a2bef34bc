/*
 * Opens the IP dialog by setting its shared visibility flag to true.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class ShowIpDialog(private val showIPDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        this.showIPDialog.value = true
    }
}
