/*
 * Builds a column-scoped composable that shows the slider position as whole-number text, centered
 * on white, with a minimum width of 30 dp and 6 dp of vertical padding.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Because floatValue is read during composition, the text follows each slider change; toInt
 * truncates here just as in SpeedChangeAction, so a position of 42.7 shows as 42 and 42 is what
 * gets sent.
 */
fun SpeedValueContent(
    sliderPosition: MutableFloatState,
): @Composable ColumnScope.() -> Unit = {
        val modifier = Modifier.widthIn(min = 30.dp).background(Color.White, RectangleShape).padding(vertical = 6.dp)
        val speedText = sliderPosition.floatValue.toInt().toString()
        Text(speedText, modifier, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
}
