/*
 * Each invoke builds an AirspeedMicroservice from the session, heartbeat, command and scope of
 * flyController; a null session throws.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.airspeed.AirspeedMicroservice

class AirspeedServiceProvider(private val flyController: FlyController) : () -> AirspeedMicroservice {
    override fun invoke() = AirspeedMicroservice(flyController.session!!, flyController.getHeartbeat(), flyController.getCommand(),
        flyController.scope
    )
}
