/*
 * Hides the IP entry dialog by clearing its shared visibility flag.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class HideIpDialogAction(
    private val showIPDialog: MutableState<Boolean>
) : () -> Unit {
    
    override fun invoke() {
        this.showIPDialog.value = false
    }
}
