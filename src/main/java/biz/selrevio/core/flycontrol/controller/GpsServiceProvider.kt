/*
 * Each invoke builds a GpsController from flyController's heartbeat, command and scope; no session
 * is read here.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController

class GpsServiceProvider(private val flyController: FlyController) : () -> GpsController {
    override fun invoke() = GpsController(flyController.getHeartbeat(), flyController.getCommand(),
        flyController.scope
    )
}
