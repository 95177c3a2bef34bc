/*
 * Wraps a text field's inner content in a row with the theme's surfaceVariant background and 6 dp
 * padding on every side, centred vertically. The background is applied before the padding, so the
 * colour also fills the padded area.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun TextFieldDecorationContent(
    innerTextField: @Composable () -> Unit
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(6.dp, 6.dp, 6.dp, 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = { innerTextField() }
    )
}
