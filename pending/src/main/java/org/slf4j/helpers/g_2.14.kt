@file:JvmName("g_2")

package org.slf4j.helpers

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.bu.flight.flightsetting.model.EscItem
import app.logfile.StatusEnum
import flightsetting.ui.ComposeTextUtils

// One row of ESC values: name, current, rpm, temperature and voltage, each in an equal-width column.
// Current and voltage are stored in hundredths; temperature is stored in Celsius.
@Composable
fun z(item: EscItem, temperatureUnit: StatusEnum) {
    Row(
        modifier = Modifier.height(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = item.name, modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        // Stored hundredths become amps, so 1234 shows as "12.34A".
        Text(text = (item.current / 100f).toString() + "A", modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        Text(text = item.rpm.toString() + "rpm", modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        // The stored Celsius value is converted to the chosen unit before display.
        Text(text = ComposeTextUtils.convertTemperature(item.temperature.toDouble(), StatusEnum.CELSIUS, temperatureUnit).toString() + " ", modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        Text(text = (item.volt / 100f).toString() + "V", modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
    }
}

// Draws an outlined rectangle and a second outline inset by the stroke width.
fun DrawScope.z0(position: Offset, size: Size, strokeWidth: Float) {
    // Both rectangles share this stroke, so their outlines are always the same width.
    val stroke = Stroke(width = strokeWidth)
    
    drawRect(
        color = Color.Gray,
        topLeft = position,
        size = size,
        style = stroke
    )
    
    // The inner outline is moved in by one stroke width on each side, so its size shrinks by two
    // widths. For example, a 100×40 rectangle with stroke 2 gets an inner outline at +2,+2 sized
    // 96×36.
    drawRect(
        color = Color.White,
        topLeft = position + Offset(strokeWidth, strokeWidth),
        size = Size(size.width - 2 * strokeWidth, size.height - 2 * strokeWidth),
        style = stroke
    )
}
