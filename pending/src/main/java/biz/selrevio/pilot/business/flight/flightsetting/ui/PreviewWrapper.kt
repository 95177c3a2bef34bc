/*
 * Wraps McRollRatePreview in a composable function object that can be passed as a lambda.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable

class PreviewWrapper(private val changed: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        McRollRatePreview()
    }
}
