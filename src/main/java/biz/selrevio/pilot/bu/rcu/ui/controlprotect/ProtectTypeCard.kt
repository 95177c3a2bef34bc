/*
 * Builds the ColumnScope content for a protect type card: the given text, centered in titleSmall
 * style, inside a white rectangle at least 70 dp wide.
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
 * Background comes before padding in the chain, so the white fill also covers the 8 dp above and
 * below the text; widthIn sets only a minimum, so long text widens the box.
 */
internal fun protectTypeCardContent(typeText: String): @Composable ColumnScope.() -> Unit = {
    Text(
        text = typeText,
        modifier = Modifier.widthIn(min = 70.dp)
            .background(Color.White, RectangleShape)
            .padding(vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall
    )
}
