/*
 * Builds a MavFtpController from the controller's session and scope, so the session must already
 * be set or the call throws NullPointerException.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.ftp.MavFtpController

class FtpInitializer(
    private val controller: FlyController
) : () -> MavFtpController {
    override fun invoke(): MavFtpController {
        return MavFtpController(
            controller.session!!,
            controller.scope
        )
    }
}
