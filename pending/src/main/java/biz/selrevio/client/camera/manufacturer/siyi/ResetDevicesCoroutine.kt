/*
 * Sends a reset for one device, or for all of them, and appends each state the protocol reports to
 * statusFlow, skipping states already listed; nothing is sent if protocol is null.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import kotlinx.coroutines.launch

/**
 * 复位设备, 并收集返回的状态
 *
 * @param resetAll 是否复位所有
 * @param mac 需要复位的设备的 MAC
 */
internal suspend fun SiyiScanClient.resetDevicesCoroutine(resetAll: Boolean, mac: String) {
    protocol?.sendConfig(resetAll, mac) { state ->
        scope.launch {
            if (!statusFlow.value.contains(state)) {
                val copy = ArrayList(statusFlow.value)
                copy.add(state)
                statusFlow.emit(copy)
            }
        }
    }
}
