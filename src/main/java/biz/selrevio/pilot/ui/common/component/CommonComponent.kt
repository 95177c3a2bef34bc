package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Shared sizes, shapes and text of the common dialogs, as the first commit's compiled
 * ComponentDefaults has them: 20 dp spacing, 100 dp minimum button width, medium card shape,
 * titles in titleMedium/onSurface and content in bodyMedium/onSurfaceVariant, both centred.
 */
object CommonComponent {
    val defaultSpacing = 20.dp
    val defaultWidth = 100.dp

    fun defaultWidthModifier(): Modifier = Modifier.widthIn(min = defaultWidth)

    fun sizeModifier(size: ComponentSize): Modifier {
        val max = size.maxWidth
        return if (max != null) Modifier.widthIn(size.minWidth, max) else Modifier.widthIn(min = size.minWidth)
    }

    @Composable
    fun cardShape(): Shape = MaterialTheme.shapes.medium

    @Composable
    fun primaryTextStyle(): TextStyle = MaterialTheme.typography.labelLarge

    @Composable
    fun TitleText(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier, color = MaterialTheme.colorScheme.onSurface, textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium)
    }

    @Composable
    fun ContentText(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium)
    }
}
