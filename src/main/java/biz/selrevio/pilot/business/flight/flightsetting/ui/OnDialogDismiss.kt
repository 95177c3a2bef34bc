/*
 * A click handler that closes a dialog by setting the caller's Compose state flag to false; it
 * keeps the state object itself, not its value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import kotlin.jvm.internal.Lambda

class OnDialogDismiss(context: androidx.compose.runtime.MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    private val showDialog: androidx.compose.runtime.MutableState<Boolean>

    override fun invoke() {
        showDialog.value = false
    }

    init {
        showDialog = context
    }
}
