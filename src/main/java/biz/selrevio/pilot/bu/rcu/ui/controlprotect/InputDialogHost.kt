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

                // The cancel label itself: ControlProtectComposables.customLambda holds the same lambda, but its Java
                // Function3 type does not match the compiled composable lambda (ClassCastException).
                TextButton(onClick = onDismissValue, content = CancelButtonLabel)
        }
}
