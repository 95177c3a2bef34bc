/*
 * Builds an IlluminatorController from the controller's session, command, parameter and scope, all
 * read at invocation time. A null session throws NullPointerException, so invoke only after the
 * session exists.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.illuminator.IlluminatorController

class IlluminatorInitializer(
    private val controller: FlyController
) : () -> IlluminatorController {
    override fun invoke(): IlluminatorController {
        return IlluminatorController(
            controller.session!!,
            controller.command,
            controller.parameter,
            controller.scope
        )
    }
}
