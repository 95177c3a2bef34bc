/*
 * Requests a screen status change, waits on screenStatusDeferred for a PictureMode reply, then
 * acts on it: OK stores the sent info, Not_Support_4K runs callback, anything else or no
 * controller changes nothing.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import app.camera.CameraScreenStatusInfo
import app.camera.PictureMode

private suspend fun CameraViewModel.screenStatusUpdater(
    cameraScreenStatusInfo: CameraScreenStatusInfo,
    callback: () -> Unit
) {
    cameraController?.run {
        screenStatusDeferred = CompletableDeferred()
        val wrapper = client.protocolWrapper
        if (wrapper != null) {
            val control = wrapper as SIYICameraControl
            control.sendProtocol(
                control.protocol.screenStatusRequest(
                    cameraScreenStatusInfo
                )
            )
        }
        screenStatusDeferred.await()
    }?.let {
        when (it) {
            PictureMode.OK -> {
                // 更新截图录像信息
                val screenStatusList = this.screenStatusList.value.toMutableList().apply {
                    // The slot is the cameraScreenType ordinal, so the list needs at least
                    // ordinal+1 entries; a new list is assigned so the state flow sees a changed
                    // value.
                    this[cameraScreenStatusInfo.cameraScreenType.ordinal] = cameraScreenStatusInfo
                }
                this@screenStatusUpdater.screenStatusList.value = screenStatusList
            }
            PictureMode.Not_Support_4K -> {
                callback()
            }
            else -> {
            }
        }
    }
}
