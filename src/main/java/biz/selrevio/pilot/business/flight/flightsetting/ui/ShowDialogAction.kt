/*
 * Returns an action that shows a dialog by setting its flag to true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

fun ShowDialogAction(showDialog: MutableState<Boolean>): () -> Unit = {
    showDialog.value = true
}
