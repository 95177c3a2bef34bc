/*
 * Builds a callback that hides the disarm dialog by setting its shared flag to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

internal fun DisarmDialogDismissLambda(
    showDisarmDialog: MutableState<Boolean>,
): () -> Unit =
    {
        showDisarmDialog.value = false
    }
