/*
 * A callable that switches one remote-controller button to a given mode, then rewrites the
 * matching entry of the view model's shared button-mode list.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.RCButtonMode
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo
import biz.selrevio.protocol.bu.rcu.RCButtonType

/**
 * Modify the button mode.
 * 1. Send setRcButtonMode to the service.
 * 2. Update settingsState to push changes to the UI.
 */
class ButtonModeUpdater(
    private val model: KeySettingViewModel,
    private val buttonType: RCButtonType,
    private val mode: RCButtonMode,
) : () -> Unit {
    override fun invoke() {
        val rcuViewModel = model
        val buttonType = this.buttonType // capture
        // The send is skipped silently when the controller or service is null, but the UI list
        // below is still updated.
        rcuViewModel.serviceController?.service?.setButtonMode(buttonType, this.mode)
        // The cast throws ClassCastException if keySettingsState is not really a MutableStateFlow.
        val stateFlow = rcuViewModel.keySettingsState as kotlinx.coroutines.flow.MutableStateFlow<List<RCButtonModeInfo>>
        // Other button types are kept as they are; if no entry matches, the list is unchanged.
        val updatedList = stateFlow.value.map { item: RCButtonModeInfo ->
            if (item.buttonType == buttonType) {
                RCButtonModeInfo(buttonType, mode)
            } else {
                item
            }
        }
        stateFlow.value = updatedList
    }
}
