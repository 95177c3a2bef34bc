package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem

/**
 * Password input result handler for flight setting params
 * 
 * Handles the result of password verification for flight setting parameter modifications.
 * Passes the entered password on and shows the appropriate dialog
 * based on parameter restrictions (Flight Param Select Dialog or Param Input Dialog).
 */
class PasswordInputResultHandler(
    private val inputEditPasswordCallback: (String) -> Unit,
    private val value: ParamItem,
    private val showInputParamPasswordDialog: MutableState<Boolean>,
    private val showFlightParamSelectDialog: MutableState<Boolean>,
    private val showInputDialog: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(inputPassword: String) {
        // The password dialog closes before the password is handed on, whatever the check's
        // outcome.
        showInputParamPasswordDialog.value = false
        inputEditPasswordCallback.invoke(inputPassword)
        val values = value.restrict?.values
        // No listed values and no bitmask means free input; either one opens the select dialog. A
        // null restrict counts as empty.
        if (values.isNullOrEmpty() && value.restrict?.bitmask.isNullOrEmpty()) {
            showInputDialog.value = true
        } else {
            showFlightParamSelectDialog.value = true
        }
    }
}
