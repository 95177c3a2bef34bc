/*
 * Turns a dropdown menu index into changes of dialog state. Every branch closes the menu by
 * setting expanded to false. Index 0 (file select) and index 2 (showDialog) are gated by
 * editPasswordVerified. When the password is unverified, the password dialog is opened instead and
 * the target action is kept in onConfirmAction. Index 2 is also blocked while isFlyingStatus is
 * true. Any index outside 0 to 5 only closes the menu.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.screens.getViewModelScope
import app.ui.screens.hideScrim
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RefreshParamsAction
import kotlinx.coroutines.launch

/**
 * Settings item click action (dropdown menu item selection)
 * Handles different actions based on menu item index
 */
class SettingsItemClickAction(
    private val index: Int,
    private val showFileSelectDialog: MutableState<Boolean>,
    private val viewModel: FlightControlSettingViewModel,
    private val expanded: MutableState<Boolean>,
    private val editPasswordVerified: MutableState<Boolean>,
    private val showInputPasswordDialog: MutableState<Boolean>,
    private val onConfirmAction: MutableState<(() -> Unit)?>,
    private val showDirectorySelectDialog: MutableState<Boolean>,
    private val isFlyingStatus: State<Boolean>,
    private val showFlyingDialog: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val showRebootFlightConfirmDialog: MutableState<Boolean>,
    private val showCreateParamPasswordDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                expanded.value = false
                if (editPasswordVerified.value) {
                    showFileSelectDialog.value = true
                } else {
                    showInputPasswordDialog.value = true
                    // Stores the file-select opener instead of opening the dialog, so that the
                    // password dialog shown just above handles the request first.
                    onConfirmAction.value = ShowFileSelectAction(showFileSelectDialog)
                }
            }
            1 -> {
                expanded.value = false
                showDirectorySelectDialog.value = true
            }
            2 -> {
                expanded.value = false
                // The flying check comes before the password check, so while flying no password
                // prompt appears, even for an unverified user.
                if (isFlyingStatus.value) {
                    showFlyingDialog.value = true
                } else {
                    if (editPasswordVerified.value) {
                        showDialog.value = true
                    } else {
                        showInputPasswordDialog.value = true
                        // Same deferred pattern as index 0, but the stored action targets
                        // showDialog.
                        onConfirmAction.value = ShowDialogAction2(showDialog)
                    }
                }
            }
            3 -> {
                expanded.value = false
                // Writes to the shared top-level hideScrim flag, not to state owned by this class.
                hideScrim = false
                val model = viewModel
                // The refresh request goes out first, with an empty string argument.
                // RefreshParamsAction is then launched in the view model's scope, so the invoke
                // returns without waiting for it.
                model.sendPlaneAction(FlyEvent.PlaneActionType.REFRESH_PARAM, "")
                model.getViewModelScope().launch(block = RefreshParamsAction(model))
            }
            4 -> {
                expanded.value = false
                showRebootFlightConfirmDialog.value = true
            }
            5 -> {
                expanded.value = false
                showCreateParamPasswordDialog.value = true
            }
            else -> expanded.value = false
        }
    }
}
