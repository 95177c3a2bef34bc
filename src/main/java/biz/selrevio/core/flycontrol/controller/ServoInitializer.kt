/*
 * Builds a ServoController from the controller's parameter, command and scope. Named arguments
 * keep each value bound to the right constructor parameter, whatever their declared order.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.servo.ServoController

class ServoInitializer(
    private val controller: FlyController
) : () -> ServoController {
    override fun invoke(): ServoController {
        return ServoController(
            parameterController = controller.parameter,
            commandController = controller.command,
            scope = controller.scope
        )
    }
}
