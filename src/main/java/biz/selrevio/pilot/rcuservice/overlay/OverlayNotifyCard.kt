/*
 * Draws the overlay notice as a fixed-width card with rounded corners, using the sizes from
 * OverlayDimens. The only state is the nullable content, and closing goes back to the caller
 * through onDismiss. The card keeps no dismissed flag of its own.
 */
package biz.selrevio.pilot.rcuservice.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The overlay notice card: title in the content's title colour, message, and the confirm button
 * (the ConfirmContent label) that calls onDismiss. With no content
 * (after hide) it shows nothing.
 */
@Composable
fun OverlayNotifyCard(content: OverlayNotifyContent?, onDismiss: () -> Unit) {
    // A null content draws nothing. Setting the content to null hides the card while the
    // composable stays in place.
    if (content == null) return
    Card(
        modifier = Modifier.width(OverlayDimens.cardWidth),
        shape = RoundedCornerShape(OverlayDimens.cardCornerRadius),
    ) {
        Column(
            modifier = Modifier.padding(OverlayDimens.cardPadding),
            verticalArrangement = Arrangement.spacedBy(OverlayDimens.spacing),
        ) {
            // A null title shows as empty text. The colour is read as Compose's packed Color value
            // through Color(ULong), so titleColor must hold such a value, as Color.value gives.
            Text(
                text = content.title ?: "",
                color = Color(content.titleColor.toULong()),
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = content.message ?: "",
                style = MaterialTheme.typography.bodyMedium,
            )
            // The button sits at the end of the column. A click is handed straight to onDismiss.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.End),
            ) {
                ConfirmContent()
            }
        }
    }
}
