package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class InputDialogHost(
        private val onDismiss: () -> Unit
) {

        @Composable
        operator fun invoke() {
                // Keyed on onDismiss, so recompositions reuse one click handler until the callback
                // changes.
                val onDismissValue = remember(onDismiss) { ClosePopupAction(onDismiss) }

                TextButton(onClick = onDismissValue, content = ControlProtectComposables.customLambda)
        }
}
