/*
 * A composable lambda that emits no UI, for slots that require a content lambda.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable

val EmptyComposable2: @Composable () -> Unit = {

}
