/*
 * Builds a ParameterController from the controller's session and heartbeat only. Invoking before
 * session is set throws NullPointerException.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController

class ParameterInitializer(
    private val controller: FlyController
) : () -> ParameterController {
    override fun invoke(): ParameterController {
        return ParameterController(
            controller.session!!,
            controller.heartbeat
        )
    }
}
