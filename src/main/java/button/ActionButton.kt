package button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Written for the rebuild (missing from the first commit): the square icon button of the camera
 * and gimbal tool bars (sized by the caller, e.g. itemSize) with its name as a small label below;
 * [content] is the icon. An empty [text] shows no label.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String = "",
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
    content: @Composable () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = MaterialTheme.shapes.extraSmall,
            colors = colors,
            contentPadding = PaddingValues(),
        ) {
            content()
        }
        if (text.isNotEmpty()) {
            Text(text = text, style = MaterialTheme.typography.labelSmall)
        }
    }
}
