/*
 * Mirrors the connection's controller state into the view model for as long as the calling
 * coroutine runs. An error state resets the per-camera flows and releases the current controller.
 * A connected state installs and registers the new controller and publishes its data stream. Any
 * other state leaves everything unchanged.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class CollectStatusCoroutine(
    private val viewModel: CameraViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the coroutine is cancelled, so this call
        // occupies its coroutine.
        viewModel.connection.controllerStateFlow.collect { state ->
            when (state) {
                is CameraState.Error -> {
                    viewModel.cameraZoomTimeFlow.update { null }
                    viewModel.calibrationModeFlow.update { null }
                    viewModel.screenStatusListFlow.update { null }
                    viewModel.cameraStatusFlow.update { ConnectionUtils.defaultCameraDataStream() }
                    viewModel.cameraModelListFlow.update { null }
                    viewModel.temperatureFlow.update { null }
                    viewModel.videoSizeFlow.update { _ ->
                        null
                    }
                    // The old controller is cleaned up before its reference is dropped.
                    viewModel.cameraController?.apply { cleanup() }
                    viewModel.cameraController = null
                }

                is CameraState.Connected -> {
                    viewModel.cameraController = state.controller.also {
                        viewModel.registerController(it)
                    }
                    // Falls back to the default stream when the connected state carries no data.
                    viewModel.cameraStatusFlow.update { _ -> state.data ?: ConnectionUtils.defaultCameraDataStream() }
                }

                else -> {
                    //do nothing
                }
            }
        }
    }
}
