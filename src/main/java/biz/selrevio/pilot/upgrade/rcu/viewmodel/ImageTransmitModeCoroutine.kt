/*
 * Sets busyState from the controller's multi-interconnection record. It becomes true when
 * repeatEnMode is OPEN or mode is MULTI_CONTROL or RC_RELAY, and false otherwise.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.InterconnectionMode
import biz.selrevio.protocol.bu.rcu.RepeatEnMode
import kotlinx.coroutines.flow.update

/**
 * 遥控器处于二传、间连或中继模式时置为 true，否则置为 false
 */
suspend fun imageTransmitMode(viewModel: ImageTransmitViewModel) {
    // A missing controller or record leaves busyState unchanged rather than setting it to false.
    val rcuRecord = viewModel.rcuServiceController?.getMultiInterconnection() ?: return
    if (rcuRecord.repeatEnMode == RepeatEnMode.OPEN /*双拉二传开*/
        || rcuRecord.mode == InterconnectionMode.MULTI_CONTROL /*双拉间连*/
        || rcuRecord.mode == InterconnectionMode.RC_RELAY) { /*双拉中继*/
        viewModel.busyState.update { true }
    } else {
        viewModel.busyState.update { false }
    }
}
