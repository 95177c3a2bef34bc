/*
 * Checkbox callback for one device row. It copies the captured selection, adds the row's
 * queryDevice when checked or removes it otherwise, and passes the copy to
 * onSelectedDevicesChange, leaving the captured set as it was.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule

class DeviceCheckedChangeListener(
    private val onSelectedDevicesChange: Function1<Set<DeviceModule>, Unit>,
    private val selectedDevices: Set<DeviceModule>,
    private val item: DeviceCheckItem
) : Function1<Boolean, Unit> {
    override operator fun invoke(checked: Boolean) {
        val newSet = selectedDevices.toMutableSet()
        if (checked) newSet.add(item.queryDevice) else newSet.remove(item.queryDevice)
        onSelectedDevicesChange.invoke(newSet)
    }
}
