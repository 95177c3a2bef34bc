/*
 * Each invoke builds an EscController from session, heartbeat, command and scope; a null session
 * throws.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.esc.EscController

class EscServiceProvider(private val flyController: FlyController) : () -> EscController {
    override fun invoke() = EscController(flyController.session!!, flyController.getHeartbeat(),
        flyController.getCommand(), flyController.scope
    )
}
