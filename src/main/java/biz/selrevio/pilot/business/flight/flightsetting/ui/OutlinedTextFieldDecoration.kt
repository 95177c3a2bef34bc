package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val OutlinedTextFieldDecoration: @Composable (@Composable () -> Unit) -> Unit = { p1 ->
            val modifier = Modifier
            // Box around the inner text field, laid out inline
            Box(modifier) {
            // Bordered surface in the theme's shape that hosts the inner text field
            val border = BorderStroke(1.0F.dp, MaterialTheme.colorScheme.outline)
            val shape = MaterialTheme.shapes.small
            Surface(modifier.border(border, shape)) { p1() }
            }
}
