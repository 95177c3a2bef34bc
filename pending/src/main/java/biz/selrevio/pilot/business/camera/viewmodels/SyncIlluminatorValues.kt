/*
 * Copies a pair of gimbal offsets from the flight controller's illuminator into strobeCount and
 * strobeInterval, then logs them.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.log.Log2
import biz.selrevio.core.flycontrol.controller.FlyControllerImpl
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

class SyncIlluminatorValues(private val viewModel: IlluminatorViewModel) {
    suspend operator fun invoke(){
        // Both casts require MavFlyControlRepository and FlyControllerImpl. A null controller,
        // illuminator or offsets pair takes the early return, so the view model values stay
        // unchanged.
        val size=(( viewModel.flyControlRepository as MavFlyControlRepository).getFlyController() as FlyControllerImpl?)
            ?.getIlluminator()
            ?.getGimbalOffsets()
            ?: run {
                Log2.debug("default value is null", "IlluminatorViewModel")
                return
            }
        // The first value goes to strobeCount and the second to strobeInterval, although the log
        // labels them pitch and yaw.
        viewModel.strobeCount.value = size.first
        viewModel.strobeInterval.value = size.second
        Log2.debug(
            "default gimbal sync value: pitch: ${size.first},yaw: ${size.second}",
            "IlluminatorViewModel"
        )
    }


}
