/*
 * Passes each attitude map from the gimbal controller to the illuminator view model, using the
 * illuminator list under key 3, or null if that key is absent.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.core.flycontrol.controller.microservices.gimbal.GimbalController

suspend fun GimbalController.IlluminatorStateCollector2(viewModel: IlluminatorViewModel) {
    this.attitudeMapFlow.collect {
        viewModel.receiveIlluminatorAttitudeList(
            statusList = it[3]?.illuminatorBctrList
        )
    }
}
