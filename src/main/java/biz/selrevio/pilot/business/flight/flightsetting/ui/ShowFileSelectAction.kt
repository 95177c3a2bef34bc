/*
 * Zero-argument action that sets showFileSelectDialog to true on each call; nothing else changes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ShowFileSelectAction(
    private val showFileSelectDialog: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showFileSelectDialog.value = true
    }
}
