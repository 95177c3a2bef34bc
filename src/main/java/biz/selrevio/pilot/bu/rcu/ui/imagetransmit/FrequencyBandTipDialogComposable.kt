/*
 * Draws a confirmation card with a title, optional body text, an acknowledgement checkbox and two
 * buttons. The caller owns the checkbox state as a MutableState. The card only writes to it
 * through the checkbox, so the checked value lasts as long as the caller keeps that state. The
 * confirm button is enabled only while checked.value is true. Because the button reads the same
 * state, ticking the checkbox recomposes it and enables confirmation.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

@Composable
fun FrequencyBandTipDialogComposable(
    title: String,
    content: String?,
    checked: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {
    // The fractions are applied before the padding, so the 16dp inset sits inside the 80% by 60%
    // box. In a 1000-pixel-wide parent, the card's outer box is 800 pixels wide.
    Card(
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .fillMaxHeight(0.6f)
            .padding(16.dp),
        shape = RoundedCornerShape(16.dp),
    ) {
        // SpaceEvenly spreads the four children over the card's height, so their vertical
        // positions depend on the card's size rather than fixed gaps.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
            )

            // This Row is always emitted, even when content is null. It then takes no space but
            // still counts as a child in the SpaceEvenly spacing.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (content != null) {
                    Text(
                        text = content,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Toggling the checkbox writes the new value straight into the caller's state.
                // There is no local copy.
                Checkbox(
                    checked = checked.value,
                    onCheckedChange = {
                        checked.value = it
                    }
                )

                Text(
                    text = stringResource(R.string.rcu_i_know),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Dismissing calls onDismissRequest and leaves checked as it was.
                TextButton(
                    onClick = { onDismissRequest() },
                ) {
                    Text(stringResource(R.string.stop_capture))
                }

                // When checked.value is false the button is disabled, so onConfirmation cannot run
                // until the box is ticked.
                TextButton(
                    enabled = checked.value,
                    onClick = { onConfirmation() },
                ) {
                    Text(stringResource(R.string.confirm))
                }
            }
        }
    }
}
