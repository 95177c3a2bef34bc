/*
 * Sends a laser-measure request to the camera, then waits for a reply delivered through a deferred
 * held on the control client, and stores that reply in the laser-measure state.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import app.log.Log2

@JvmName("requestLaserMeasureJob")
suspend fun CameraViewModel.requestLaserMeasureJob() {
    Log2.DEBUG(
        "requestLaserMeasure: ${_laserMeasureState.value}",
        "_laserMeasureState"
    );
    // With no control client the whole chain yields null and the state is left as it was.
    controlClient?.let { client ->
        client.cameraClient().control?.let { control ->
            val siyiControl = control as SIYICameraControl
            siyiControl.send(siyiControl.commandFactory().requestLaserMeasure())
        }
        val deferred = CompletableDeferred<Boolean>()
        client.laserMeasureDeferred = deferred
        // Suspends until the deferred is completed; there is no timeout.
        deferred.await()
    }?.let { size ->
        _laserMeasureState.update { size }
    }

}
