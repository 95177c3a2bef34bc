/*
 * Forwards each flight controller connection status into flightModelState, suspending while that
 * flow emits.
 */
package biz.selrevio.pilot.business.camera.viewmodels

private suspend fun CameraViewModel.flightModelCollector() {
    flightController?.run {
        connectionStatusFlow.collect {
            flightModelState.tryEmit(it)
        }
    }
}
