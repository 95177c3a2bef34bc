/*
 * Builds a MotorController from the controller's session, heartbeat, command and scope. The
 * session must already be non-null when invoked, else NullPointerException.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.motor.MotorController

class MotorInitializer(
    private val controller: FlyController
) : () -> MotorController {
    override fun invoke(): MotorController {
        return MotorController(
            controller.session!!,
            controller.heartbeat,
            controller.command,
            controller.scope
        )
    }
}
