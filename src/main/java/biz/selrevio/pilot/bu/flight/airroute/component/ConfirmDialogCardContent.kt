/*
 * Lays out a confirmation card as a column with an optional icon, a title, an optional message and
 * a row of Cancel and OK buttons, using the platform's stock string resources for both button
 * labels. Button clicks go through ConfirmDialogCancel and ConfirmDialogConfirm objects held by
 * remember, so the same instance is reused across recompositions until its keys change. The
 * isConfirmClicked state is shared with ConfirmDialogConfirm, which sets it after running
 * onConfirm. When confirmOneClick is set, the next composition reads that flag and disables OK.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class ConfirmDialogCardContent(
    private val icon: (@Composable () -> Unit)?,
    private val title: String?,
    private val message: String?,
    private val onCancel: () -> Unit,
    private val confirmOneClick: Boolean,
    private val onConfirm: () -> Unit,
    private val isConfirmClicked: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            icon?.invoke()

            // A null title still produces an empty Text, so the column keeps the same number of
            // children with or without a title.
            Text(
                text = title ?: "",
                style = MaterialTheme.typography.titleMedium,
            )
            // A null message adds no child at all, unlike the title, so SpaceEvenly spreads the
            // space over one fewer item.
            if (message != null) {
                // The message is at most 64 dp tall, however long its text is.
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth().heightIn(max = 64.dp).padding(8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            val buttonRowModifier = Modifier.fillMaxWidth().padding(top = 20.dp)
            Row(
                modifier = buttonRowModifier,
                horizontalArrangement = Arrangement.SpaceAround,
            ) {
                // Both buttons are fixed at 96 dp wide, so SpaceAround places two equal widths
                // symmetrically in the row.
                val cancelButtonModifier = Modifier.width(96.dp)

                // Keyed on onCancel: the same wrapper is reused while the callback is unchanged,
                // and a new callback gets a new wrapper.
                val nextOnCancel = remember(onCancel) { ConfirmDialogCancel(onCancel = onCancel) }

                Button(
                    onClick = nextOnCancel,
                    modifier = cancelButtonModifier,
                ) {
                    Text(text = stringResource(android.R.string.cancel))
                }

                val confirmButtonModifier = Modifier.width(96.dp)
                // With confirmOneClick the confirm button only accepts the first click.
                val confirmButtonEnabled = !confirmOneClick || !isConfirmClicked.value

                // Keyed on both values, so a different state object rebuilds the wrapper and it
                // writes to the current one.
                val nextOnConfirm = remember(onConfirm, isConfirmClicked) {
                    ConfirmDialogConfirm(onConfirm, isConfirmClicked)
                }

                Button(
                    onClick = nextOnConfirm,
                    modifier = confirmButtonModifier,
                    enabled = confirmButtonEnabled,
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}
