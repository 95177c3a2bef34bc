/*
 * Returns a callback that clears the custom value dialog flag; showCustomValueDialogAction sets
 * it.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.runtime.MutableState

internal fun hideCustomValueDialogAction(
    showCustomValueInputDialog: MutableState<Boolean>
): () -> Unit = {
    showCustomValueInputDialog.value = false
}
