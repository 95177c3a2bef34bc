/*
 * Starts a scan through protocol and adds each reported camera to listFlow, skipping any already
 * listed; nothing happens when protocol is null.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import app.log.Log2
import model.CameraDevice
import kotlinx.coroutines.launch

suspend fun SiyiScanClient.startScanSuspend() {
    protocol?.requestAction{
        Log2.debug("cameraScanWRer?.startScan:$it", "SIYICameraScanUDPClient")
        scope.launch {
            // A new list is built and emitted instead of changing the current value, and devices
            // equal to an existing entry are dropped.
            if (!listFlow.value.contains(it)) {
                val list = arrayListOf<CameraDevice>()
                list.addAll(listFlow.value)
                list.add(it)
                listFlow.emit(list)
            }
        }
    }
}
