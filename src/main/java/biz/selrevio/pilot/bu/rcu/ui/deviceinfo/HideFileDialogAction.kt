/*
 * Click handler that sets showFileDialog to false; if the dialog is already hidden, it simply
 * writes false again.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState

class HideFileDialogAction(
    private val showFileDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showFileDialog.value = false
    }
}
