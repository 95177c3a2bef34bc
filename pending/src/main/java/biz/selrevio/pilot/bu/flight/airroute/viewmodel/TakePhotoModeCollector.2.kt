/*
 * Runs the tilt view model's photo mode flow through a TakePhotoModeEmitter, suspending while it
 * collects.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

class TakePhotoModeCollector (
    private val model: TiltViewModel,
) {
    suspend fun collect() {
        model._takePhotoMode.collect(TakePhotoModeEmitter(model))
    }
}
