/*
 * Supplies the column content for a protect value card, with the same layout as
 * protectTypeCardContent: centered titleSmall text in a white box at least 70 dp wide.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Because padding follows background, the white area includes 8 dp above and below the text; the
 * box can grow wider than 70 dp for long values but never narrower.
 */
internal fun protectValueCardContent(valueText: String): @Composable ColumnScope.() -> Unit = {
    Text(
        text = valueText,
        modifier = Modifier.widthIn(min = 70.dp)
            .background(Color.White, RectangleShape)
            .padding(vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall
    )
}
