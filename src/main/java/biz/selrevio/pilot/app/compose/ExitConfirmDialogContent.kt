package biz.selrevio.pilot.app.compose

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Hosts ExitConfirmCardContent and forwards all three values to it unchanged.
 */
fun ExitConfirmDialogContent(
    checkState: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    onConfirmation: (Boolean) -> Unit,
): @Composable () -> Unit = {
            val widthFraction = 0.8f
            val heightFraction = 0.6f
            val padding = 16f
            Card(
                Modifier.fillMaxWidth(widthFraction).fillMaxHeight(heightFraction).padding(padding.dp),
                RoundedCornerShape(padding.dp),
                content = ExitConfirmCardContent(
                        checkState,
                        onDismissRequest,
                        onConfirmation
                    ),
            )
}
