/*
 * Polls the camera while the scope is active. Each round puts a fresh deferred in pendingSdCard,
 * asks for SD card info, waits for the reply, and stores any non-null reply in cameraInfoFlow.
 * With no controller, the round only sleeps and then tries again.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.SDCardInfo
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/**
 * 周期性连接检查：每秒查询 SD 卡信息，CAS 更新 cameraInfoFlow
 */
internal class PeriodicConnectionPoller(private val viewModel: CameraControlViewModel) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val cc = viewModel.cameraController
            if (cc != null) {
                val def = CompletableDeferred<SDCardInfo?>()
                cc.pendingSdCard = def
                val protocol = cc.controlClient.protocol
                if (protocol != null) {
                    val control = protocol as SIYICameraControl
                    control.send(control.commands().requestSdCardInfo())
                }
                // The loop cannot continue until this await returns, so one round takes the reply
                // time plus one second.
                val info = cc.pendingSdCard!!.await()
                if (info != null) {
                    viewModel.cameraInfoFlow.update { info }
                }
            }
            kotlinx.coroutines.delay(1000L)
        }
    }
}
