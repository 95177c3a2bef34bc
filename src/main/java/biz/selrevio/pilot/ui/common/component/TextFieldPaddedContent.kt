/*
 * Builds the content lambda that places the inner text field in a row that fills the available
 * space, centered vertically, with 8 dp of padding on the left and right.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun TextFieldPaddedContent(
    innerTextField: @Composable () -> Unit,
): @Composable () -> Unit = {
        Row(
            Modifier.fillMaxSize().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            innerTextField()
        }
}
