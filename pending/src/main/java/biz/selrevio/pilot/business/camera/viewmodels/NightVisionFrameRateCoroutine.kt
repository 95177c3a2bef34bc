/*
 * Requests a night-vision frame rate over the SIYI control protocol and copies the rate the
 * controller reports back into the view model's flow. It uses the same deferred handoff as the
 * invert-flag request.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.NightFps
import kotlinx.coroutines.CompletableDeferred

class NightVisionFrameRateCoroutine(
    private val viewModel: CameraViewModel,
    private val nightVisionFrameRate: NightFps
) {
    /**
     * Suspends until something completes nightFpsDeferred; the flow receives that reported rate,
     * not the requested one.
     */
    suspend operator fun invoke() {
        // With no camera controller the block yields null, so the flow keeps its old value.
        val result = viewModel.cameraController?.run {
            val deferred = CompletableDeferred<NightFps>().also {
                nightFpsDeferred = it
            }
            (getControlClient().protocolWrer as SIYICameraControl?)?.run {
                sendProtocol(resolveProtocol().buildNightFpsPacket(nightVisionFrameRate))
            }
            deferred.await()
        }
        result?.also {
            viewModel.nightFpsFlow.value = it
        }
    }
}
