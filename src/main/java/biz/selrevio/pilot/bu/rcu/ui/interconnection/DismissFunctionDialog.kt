/*
 * Returns a lambda that clears the given flag each time it runs.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.MutableState

/**
 * Hide the function confirm dialog.
 */
fun dismissFunctionDialog(showFunctionConfirmDialog: MutableState<Boolean>): () -> Unit {
    return {
        showFunctionConfirmDialog.value = false
    }
}
