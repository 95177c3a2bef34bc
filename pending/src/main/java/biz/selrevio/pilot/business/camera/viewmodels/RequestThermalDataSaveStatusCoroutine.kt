/*
 * Asks the SIYI camera for its thermal-save switch state, then suspends until a reply completes
 * the deferred stored on the controller. Once resumed, it logs the result and stores it in the
 * thermal save status flow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import logging.Log

/**
 * 后台协程方法：获取热成像保存开关状态，并通过logi上报获取结果
 */
internal suspend fun CameraControlViewModel.requestThermalDataSaveStatusCoroutine() {
    val controller = cameraController
    val replyData = if (controller == null) {
        null
    } else {
        val protocol = controller.connection().protocol as SIYICameraControl?
        protocol?.let {
            it.send(it.commands().queryThermalSaveState())
        }
        // 等待相机回复保存开关状态
        CompletableDeferred<Boolean>().also { controller.thermalSaveStateDeferred = it }.await()
    }
    Log.info(
        "ConnectionViewModel", "requestThermalDataSaveStatus, $replyData"
    )
    // A null reply happens only when there is no controller, so the previous status is kept.
    if (null != replyData) {
        _thermalSaveStatus.value = replyData
    }
}
