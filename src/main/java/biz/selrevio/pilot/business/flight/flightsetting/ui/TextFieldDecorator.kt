/*
 * Decoration box for a basic text field that wraps the supplied inner field in a Surface with a 1
 * dp outline-colored border in the theme's small shape.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val TextFieldDecorator: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        Box {
            val borderStroke = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
            Surface(
                modifier = Modifier.border(borderStroke, MaterialTheme.shapes.small)
            ) {
                // The inner field has to be invoked exactly once here, or the text field shows no
                // editable text.
                innerTextField()
            }
        }
}
