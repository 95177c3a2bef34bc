/*
 * Hides the directory-selection dialog by setting its shared visibility state to false.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class HideDirectoryDialogAction(
    private val showDirectorySelectDialog: MutableState<Boolean>
) : () -> Unit {
    
    override fun invoke() {
        // Setting false again when it is already false does nothing.
        this.showDirectorySelectDialog.value = false
    }
}
