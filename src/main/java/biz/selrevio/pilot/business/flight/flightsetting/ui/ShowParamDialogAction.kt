/*
 * Opens the parameter-select dialog when the password was verified, and otherwise opens the
 * password dialog. Neither flag is cleared.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * 显示参数对话框
 */
class ShowParamDialogAction(
    private val editPasswordVerified: Boolean,
    private val showFlightParamSelectDialog: MutableState<Boolean>,
    private val showInputParamPasswordDialog: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The verified flag is captured when the action is built, so a later verification is not
        // seen by this instance.
        if (editPasswordVerified) {
            showFlightParamSelectDialog.value = true
        } else {
            showInputParamPasswordDialog.value = true
        }
    }
}
