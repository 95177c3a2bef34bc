/*
 * Zero-argument action that sets showInputFileNameDialog to false on each call and has no other
 * effect.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class HideFileNameDialogAction(
    private val showInputFileNameDialog: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showInputFileNameDialog.value = false
    }
}
