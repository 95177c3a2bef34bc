/*
 * Builds a LogDownloadController from the controller's session and scope. Invoking it while
 * session is null throws NullPointerException.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadController

class LogInitializer(
    private val controller: FlyController
) : () -> LogDownloadController {
    override fun invoke(): LogDownloadController {
        return LogDownloadController(
            controller.session!!,
            controller.scope
        )
    }
}
