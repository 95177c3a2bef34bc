/*
 * Produces a dropdown field body as a ColumnScope lambda: a clickable row on the primary colour
 * holding the value text, capped at 40 dp wide in white small label style, then a white 7 by 6 dp
 * arrow icon. A click runs ExpandDropdownAction over the expanded state passed in.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * The remember is keyed on the expanded object, so a new action is built only when a different
 * state instance arrives, not when its value flips; value is captured by the lambda and read on
 * every run.
 */
fun DropdownFieldContent(
    expanded: MutableState<Boolean>,
    value: String,
): @Composable ColumnScope.() -> Unit = {
        val baseModifier = Modifier
        // 记住点击后展开下拉的回调
        val onClick = remember(expanded) { ExpandDropdownAction(expanded) }
        val rectangleShape = RectangleShape
        val spacing = 5f
        // 内联展开的 Row 布局：文字 + 下拉箭头
        Row(
            modifier = baseModifier.clickable(onClick = onClick)
                .background(MaterialTheme.colorScheme.primary, rectangleShape)
                .padding(horizontal = 10.dp, vertical = spacing.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
        val textModifier = baseModifier.background(MaterialTheme.colorScheme.primary, rectangleShape).widthIn(max = 40.dp)
        val contentColor = Color.White
        Text(value, textModifier, contentColor, style = MaterialTheme.typography.labelSmall)
        // The 5 used for the row's vertical padding is reused as the icon's start gap; a null
        // content description marks the icon as decorative for accessibility services.
        Icon(
            painterResource(R.drawable.ic_flight_drop_down),
            null,
            baseModifier.padding(start = spacing.dp).size(7.dp, 6.dp),
            contentColor,
        )
        }
}
