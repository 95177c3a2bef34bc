/*
 * Click callback for one gripper entry. It records the entry as the selected gripper and then
 * flips the visibility of the hook panel.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity

/** Stores the chosen gripper model and toggles the hook panel. */
private class GripperSelectAction(
    private val item: GripperDeviceEntity,
    private val selectedGripper: androidx.compose.runtime.MutableState<GripperDeviceEntity?>,
    private val showGripperHook: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedGripper.value = item
        // Because this is a toggle, a second click on any entry hides the panel again while still
        // updating the selection.
        showGripperHook.value = !showGripperHook.value
    }
}
