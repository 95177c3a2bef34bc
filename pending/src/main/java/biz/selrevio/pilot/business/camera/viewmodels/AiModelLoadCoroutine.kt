/*
 * Builds an install configuration for a license-plate AI model, stores it on the camera controller
 * and sends an install request through the SIYI camera protocol. It then suspends while a
 * ViewModelFlowCollector follows install progress. A fresh status flow, starting at INIT with 0,
 * replaces the controller's previous one before the request goes out.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.pilot.bu.common.intent.http.model.AIModelInfo
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.AIModelInstallStatus
import camera.AIModelLoadType
import app.camera.AIModelStep
import camera.AIModelTaskType
import app.camera.InstallAIModelConfig
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun CameraViewModel.AiModelLoadCoroutine(isOnline: Boolean, aiModelInfo: AIModelInfo, localPath: String?) {
    val controller = this.cameraController
    if (controller != null) {
        // Missing package fields become empty strings or a size of 0, and localPath stays null if
        // none was given.
        val taskListener = InstallAIModelConfig(
            0,
            AIModelTaskType.LICENSE_PLATE,
            if (isOnline) AIModelLoadType.ONLINE else AIModelLoadType.BUILT_IN,
            aiModelInfo.pkgVersion ?: "",
            aiModelInfo.pkgFile ?: "",
            aiModelInfo.pkgPassword ?: "",
            aiModelInfo.pkgMd5 ?: "",
            aiModelInfo.pkgSize ?: 0L,
            localPath
        )
        controller.aiModelEnabled = false
        controller.installStatusFlow = MutableStateFlow(
            AIModelInstallStatus(AIModelStep.INIT, 0)
        )
        controller.installConfig = taskListener
        val protocolWrer = controller.controlClient.protocolWrer
        // Without a protocol writer no request is sent, but the status flow is still collected.
        if (protocolWrer != null) {
            val control = protocolWrer as SIYICameraControl
            control.send(control.requestBuilder().aiModelInstallRequest(taskListener))
        }
        val installStatusFlow = controller.installStatusFlow
        // The flow assigned above is a StateFlow, so collect never ends on its own; this call
        // returns only on cancellation or if the collector throws.
        installStatusFlow!!.collect(ViewModelFlowCollector(this, 5))
    }
}
