/*
 * Builds a CommandController from the session and heartbeat; throws when no session is set.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController

class CommandServiceProvider(private val flyController: FlyController) : () -> CommandController {
    override fun invoke() = CommandController(flyController.session!!, flyController.getHeartbeat())
}
