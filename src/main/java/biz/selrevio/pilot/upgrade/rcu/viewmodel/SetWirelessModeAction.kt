/*
 * Applies a wireless mode chosen by its ordinal and mirrors it into the view model's state.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.WirelessMode

internal class SetWirelessModeAction(
    private val mode: Int,
    private val viewModel: SystemSettingViewModel,
) : () -> Unit {
    override fun invoke() {
        // An unknown ordinal such as -1 falls back to MODE_5KM_FPV.
        val entry =
            WirelessMode.entries.firstOrNull { it.ordinal == mode } ?: WirelessMode.MODE_5KM_FPV
        viewModel.rcuServiceController?.service?.setWirelessMode(entry)
        // The state is updated even when there is no controller or service.
        viewModel.mutableWirelessMode.value = entry
    }
}
