/*
 * Composable content that draws the fixed placeholder string as plain Text each time it is
 * invoked.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class FlyHereTextFieldContent(
    private val placeholder: String,
) {
    @Composable
    operator fun invoke() {
        Text(text = placeholder)
    }
}
