/*
 * Collects the flight controller camera's versionInfo flow. It returns quietly if the repository,
 * the fly controller or the camera is missing. The repository must be a MavFlyControlRepository
 * and the controller a FlyControllerImpl, or the cast throws.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.core.flycontrol.controller.FlyControllerImpl
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

internal suspend fun MavlinkCameraViewModel.observeFlightControlCamera() {
    val flyControlRepository = flyControlRepository ?: return
    val flyController = (flyControlRepository as MavFlyControlRepository).getFlyController() ?: return
    val flow = (flyController as FlyControllerImpl).getCamera()?.versionInfo ?: return
    val collector = MavlinkCameraFlowCollector(this@observeFlightControlCamera, 0)
    flow.collect(collector)
}
