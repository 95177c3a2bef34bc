/*
 * Each invoke builds a FrameConfigController from the scope, heartbeat and parameter objects of
 * flyController, passed in that order.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameConfigController

class FrameServiceProvider(private val flyController: FlyController) : () -> FrameConfigController {
    override fun invoke() = FrameConfigController(flyController.scope, flyController.getHeartbeat(),
        flyController.getParameter()
    )
}
