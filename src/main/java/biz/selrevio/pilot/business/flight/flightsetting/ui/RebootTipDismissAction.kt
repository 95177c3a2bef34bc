/*
 * Returns a dismiss action that hides the reboot tip dialog by clearing its flag.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

fun RebootTipDismissAction(showRebootTipDialog: MutableState<Boolean>): () -> Unit = {
    showRebootTipDialog.value = false
}
