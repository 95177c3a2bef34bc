package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable

/**
 * Emits nothing.
 */
val EmptyPreviewContent: @Composable () -> Unit = {

}
