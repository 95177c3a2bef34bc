/*
 * Returns a lambda that sets the given flag to false when invoked.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.MutableState

/**
 * Hide the repeat confirm dialog.
 */
fun dismissRepeatDialog(showRepeatConfirmDialog: MutableState<Boolean>): () -> Unit {
    return {
        showRepeatConfirmDialog.value = false
    }
}
