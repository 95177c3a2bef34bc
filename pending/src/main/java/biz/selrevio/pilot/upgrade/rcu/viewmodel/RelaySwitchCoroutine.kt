/*
 * Turns relay syncing on or off and records the outcome. On the two model families checked first,
 * it saves an interconnection whose repeat mode follows isOpen and uses the currently selected
 * bind key, and returns without touching relayEnabledState. On other models it may save an
 * OFF/MAIN interconnection first. It then asks the service to change sync and suspends until the
 * controller's relaySwitchResult deferred is completed, and stores that answer in
 * relayEnabledState.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.InterconnectionMode
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.PlaneMode
import biz.selrevio.protocol.bu.rcu.RepeatEnMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import screens.isStandard10InchA2Model
import screens.isStandard94OrPro94Model

internal suspend fun InterConnectionViewModel.relaySwitch(
    isOpen: Boolean
) {
    if (isStandard94OrPro94Model()
        || isStandard10InchA2Model()) {
        val multiInterconnection = MultiInterconnection(
            InterconnectionMode.OFF,
            PlaneMode.MAIN,
            if (isOpen) {
                RepeatEnMode.OPEN
            } else {
                RepeatEnMode.CLOSE
            },
            bindDestSelector.selectedKeyFlow.value
        )
        // A null or false result from the save skips the refresh, so only a confirmed save reloads
        // the interconnection.
        saveInterconnection(
            multiInterconnection = multiInterconnection,
            aircraft = null
        )?.let {
            if (it) {
                refreshInterconnection()
            }
        }
        return
    }

    // Only opening resets the interconnection, and it passes context as the aircraft.
    if (isOpen) {
        saveInterconnection(
            multiInterconnection = MultiInterconnection(
                InterconnectionMode.OFF,
                PlaneMode.MAIN
            ),
            aircraft = context
        )
    }

    val result = rcuServiceController?.let {
        val deferred = CompletableDeferred<Boolean>()
        // The deferred is stored before setSyncEnabled is called, so a reply can complete it.
        it.relaySwitchResult = deferred
        it.service?.setSyncEnabled(isOpen)
        deferred.await()
    }

    // A missing controller leaves result null, which is stored as false.
    relayEnabledState.update { result ?: false }
}
