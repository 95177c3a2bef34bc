package biz.selrevio.pilot.app.compose

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The card content gets onConfirmation exactly as captured.
 */
fun ConfirmCardContent(
    onConfirmation: () -> Unit,
): @Composable () -> Unit = {
            Card(
                Modifier.fillMaxHeight(0.6f).padding(16.dp),
                RoundedCornerShape(16.dp),
                content = OverlayPermissionCardContent(onConfirmation),
            )
}
