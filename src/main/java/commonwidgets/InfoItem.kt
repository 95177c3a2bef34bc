package commonwidgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Written for the rebuild (missing from the first commit): a label cell of the camera settings
 * (e.g. the SD card state), [text] followed by [content] in one row.
 */
@Composable
fun InfoItem(
    modifier: Modifier = Modifier,
    text: String,
    content: @Composable RowScope.() -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, style = MaterialTheme.typography.labelSmall)
        content()
    }
}
