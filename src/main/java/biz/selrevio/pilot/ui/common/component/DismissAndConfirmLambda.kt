/*
 * Click action that calls onDismiss first, then onConfirm with currentFile's value as read at
 * click time, not at construction.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState

class DismissAndConfirmLambda(
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
    private val currentFile: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onConfirm(currentFile.value)
    }
}
