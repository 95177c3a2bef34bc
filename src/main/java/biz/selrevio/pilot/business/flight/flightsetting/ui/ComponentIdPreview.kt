/*
 * Composable lambda showing only the literal text "componentId".
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val ComponentIdPreview: @Composable () -> Unit = {
        Text(
            "componentId",
        )
}
