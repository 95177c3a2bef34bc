/*
 * Resets the multi-interconnection to OFF mode, MAIN plane mode and OPEN repeat mode, keeping the
 * given repeat destination device. It then reloads the interconnection through the view model only
 * when the save reports success.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.InterconnectionMode
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.PlaneMode
import biz.selrevio.protocol.bu.rcu.RepeatBindDestDev
import biz.selrevio.protocol.bu.rcu.RepeatEnMode

class InterconnectionResetJob(
    private val viewModel: InterConnectionViewModel,
    private val repeatBindDestDev: RepeatBindDestDev
) {
    suspend fun run() {
        viewModel.saveInterconnection(
            interconnection = MultiInterconnection(
                mode = InterconnectionMode.OFF,
                planeMode = PlaneMode.MAIN,
                repeatEnMode = RepeatEnMode.OPEN,
                repeatDestinationDev = repeatBindDestDev
            ),
            onlyNetwork = null
        )?.let { success ->
            if (success) {
                viewModel.refreshInterconnection()
            }
        }
    }
}
