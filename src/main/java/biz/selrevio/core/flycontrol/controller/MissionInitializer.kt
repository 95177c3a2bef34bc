/*
 * Builds a MissionController from clientBase, heartbeat, command and scope. Here clientBase, not
 * session, must be non-null at invocation, or a NullPointerException is thrown.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController

class MissionInitializer(
    private val controller: FlyController
) : () -> MissionController {
    override fun invoke(): MissionController {
        return MissionController(
            controller.clientBase!!,
            controller.heartbeat,
            controller.command,
            controller.scope
        )
    }
}
