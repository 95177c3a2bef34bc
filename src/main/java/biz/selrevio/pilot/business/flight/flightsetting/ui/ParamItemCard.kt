/*
 * Builds column content that draws a 15 dp progress bar for a compass item, in the theme's primary
 * color over a dark gray track with butt caps.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem

/**
 * Progress is passed as a lambda, so the value from ItemValueProvider is read by the indicator
 * whenever it needs it, not once when this content is built.
 */
fun ParamItemCard(
    item3: CompassItem,
): @Composable ColumnScope.() -> Unit = {
            val valueProvider = ItemValueProvider(item3)
            val modifier = Modifier.height(15.dp)
            val color = MaterialTheme.colorScheme.primary
            val trackColor = Color.DarkGray
            // A null progress fails when the indicator reads it, as the unboxing did.
            LinearProgressIndicator(
                { valueProvider()!! },
                modifier,
                color,
                trackColor,
                StrokeCap.Butt,
            )
}
