package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Forwards modifier unchanged.
 */
fun ModifiedDialogContent(
    modifier: Modifier,
): @Composable () -> Unit = {
        org.slf4j.helpers.K(modifier)
}
