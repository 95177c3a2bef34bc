/*
 * Supplies a decoration box for a text field: the inner field sits inside a Surface that has a 1
 * dp border in the outline color, shaped with the theme's small shape. TextFieldPaddedContent adds
 * the row layout and the padding.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TextFieldContainer2 :
    @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The BorderStroke only carries the width and color into the border modifier, which
            // takes them as width and brush.
            val outline = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline
            )
            val modifier = Modifier.border(
                width = outline.width,
                brush = outline.brush,
                shape = MaterialTheme.shapes.small
            )
            Surface(
                modifier = modifier,
                content = TextFieldPaddedContent(innerTextField)
            )
        }
    }
}
