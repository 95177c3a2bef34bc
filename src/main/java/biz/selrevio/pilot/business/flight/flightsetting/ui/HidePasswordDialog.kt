/*
 * Clears showInputParamPasswordDialog when invoked, the only state it touches; it takes no
 * arguments and returns nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class HidePasswordDialog(
    private val showInputParamPasswordDialog: MutableState<Boolean>
) : (() -> Unit)  {

    override fun invoke() {
        showInputParamPasswordDialog.value = false
    }
}
