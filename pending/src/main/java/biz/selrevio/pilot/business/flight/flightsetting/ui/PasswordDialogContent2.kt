/*
 * Wraps the password dialog body in a small-shaped Material card and passes all five arguments
 * through to PasswordDialogCardContent unchanged; the card adds only shape and has no logic of its
 * own.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun PasswordDialogContent2(passwordInput: MutableState<String>, dismissCallback: () -> Unit, password: String, inputCallback: (String) -> Unit, context: Context) {
    Card(shape = MaterialTheme.shapes.small) {
        PasswordDialogCardContent(passwordInput, dismissCallback, password, inputCallback, context)
    }
}
