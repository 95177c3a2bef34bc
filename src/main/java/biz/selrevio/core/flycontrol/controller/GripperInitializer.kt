/*
 * Builds a GripperController from the controller's command, which is read when invoked rather than
 * when constructed.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.gripper.GripperController

class GripperInitializer(
    private val controller: FlyController
) : () -> GripperController {
    override fun invoke(): GripperController {
        return GripperController(controller.command)
    }
}
