/*
 * Returns a callback that sets the shared dialog flag to true; hideCustomValueDialogAction resets
 * it.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.runtime.MutableState

internal fun showCustomValueDialogAction(
    showCustomValueInputDialog: MutableState<Boolean>
): () -> Unit = {
    showCustomValueInputDialog.value = true
}
