package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Component ID 文本内容
 */
val ComponentIdButtonContent: @Composable () -> Unit = {
        // The label is the fixed text "componentId", not a string resource.
        Text("componentId")
}
