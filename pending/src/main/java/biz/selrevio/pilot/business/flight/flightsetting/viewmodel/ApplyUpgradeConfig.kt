/*
 * Starts a USB firmware upgrade and relays its state to the flight-control settings view model. A
 * local state flow begins idle. A bootloader target gets a USB flash controller, and the upgrade
 * runs in the holder's source scope with that same flow. Any other manufacturer yields no
 * controller, so the flow is set to an error instead. The function ends by collecting the flow,
 * and a state flow never completes, so it suspends until its coroutine is cancelled.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.client.flycontrol.bootloader.UsbFlashController
import biz.selrevio.core.flycontrol.upgrade.UnknownUpgradeError
import biz.selrevio.core.flycontrol.upgrade.UnsupportedManufacturer
import biz.selrevio.core.flycontrol.upgrade.UpgradeConfig
import biz.selrevio.core.flycontrol.upgrade.UpgradeHolder
import biz.selrevio.core.flycontrol.upgrade.UpgradeState
import biz.selrevio.core.flycontrol.upgrade.UpgradeStates
import biz.selrevio.core.flycontrol.upgrade.UsbUpgradeTarget
import biz.selrevio.core.flycontrol.upgrade.firmwareUpgradeContinuation
import device.Manufacturer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun applyUpgradeConfig(
    upgrade: UpgradeHolder,
    config: UpgradeConfig,
    model: FlightControlSettingViewModel,
) {
    val state = MutableStateFlow<UpgradeState>(UpgradeStates.IDLE)
    // The cast throws ClassCastException when config is not a UsbUpgradeTarget, before any state
    // is set.
    val upgradeConfig = config as UsbUpgradeTarget
    val flashController = when (upgradeConfig.manufacture) {
        Manufacturer.BOOTLOADER -> {
            UsbFlashController(upgradeConfig.usbConnection, upgradeConfig.readEndpoint, upgradeConfig.writeEndpoint)
        }
        Manufacturer.OTHER -> {
            state.update {
                UnsupportedManufacturer(upgradeConfig.manufacture.name)
            }
            null
        }
    }

    if (flashController != null) {
        upgrade.source.launch {
            firmwareUpgradeContinuation(state, config, flashController)
        }
    } else {
        state.update {
            UnknownUpgradeError(null)
        }
    }

    state.collect(SettingStateCollector(model, 9))
}
