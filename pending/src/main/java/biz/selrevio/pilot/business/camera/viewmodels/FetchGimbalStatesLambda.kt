/*
 * Queries the camera for five gimbal channel functions, one after another, and publishes the
 * channel numbers it gets back to the view model's gimbalStates. For each flag it waits 50 ms. It
 * then puts a fresh CompletableDeferred on the controller's measureResponse, sends the query
 * through the SIYI control and suspends until something completes that deferred. gimbalStates is
 * replaced only once, after the whole loop ends.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.ChannelFunction
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class FetchGimbalStatesLambda(private val viewModel: CameraControlViewModel) {

    suspend operator fun invoke() {
        val currentStates = mutableMapOf<ChannelFunction, Int>()

        listOf(
            ChannelFunction.GIMBAL_CENTER,
            ChannelFunction.GIMBAL_YAW_CENTER_PITCH_DOWNWARD,
            ChannelFunction.GIMBAL_PITCH_DOWN,
            ChannelFunction.GIMBAL_WORK_MODE,
            ChannelFunction.GIMBAL_YAW_CENTER,
        ).forEach { flag ->
            delay(50)
            val cameraController =
                viewModel.cameraController

            // With no controller, this flag is skipped without sending or waiting.
            if (cameraController != null) {
                cameraController.measureResponse = CompletableDeferred()
                cameraController.controlClient.protocolWrer?.let {
                    (it as SIYICameraControl).let { control ->
                        control.resolveProtocol()
                            .let { protocol ->
                                control.sendProtocol(protocol.queryChannelFunction(flag))
                            }
                    }
                }

                val response = cameraController.measureResponse!!.await()
                // A null response leaves this flag out of the map, so the published map can have
                // fewer than five entries.
                if (response != null) {
                    currentStates[flag] = response.channel
                }
            }
        }



        viewModel.gimbalStates.update {
            currentStates
        }
    }
}
