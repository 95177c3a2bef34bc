/*
 * Draws an icon above its name, with both centred horizontally in a Column, using the caller's
 * painter and label in the small label text style.
 */
package biz.selrevio.pilot.app.debug.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * PainterRowContent.kt
 *
 * 内容回调：图标在上、名称在下，水平居中的竖直排列。
 */
class PainterRowContent(
    private val painter: Painter,
    private val itemName: String
) {

    @Composable
    operator fun invoke() {
        androidx.compose.foundation.layout.Column(
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // Zero bottom padding here and zero top padding on the Text below leave no gap between
            // icon and label, so raise either one to space them apart.
            Icon(
                painter            = painter,
                contentDescription = "",
                modifier           = Modifier.padding(bottom = 0.dp)
            )
            Text(
                text     = itemName,
                modifier = Modifier.padding(top = 0.dp),
                style    = MaterialTheme.typography.labelSmall
            )
        }
    }
}
