/*
 * Builds an AlertListener from session and heartbeat; throws when session is null.
 */
package biz.selrevio.core.flycontrol.controller

import alert.AlertListener

class AlertServiceProvider(private val flyController: FlyController) : () -> AlertListener {
    override fun invoke() = AlertListener(flyController.session!!, flyController.getHeartbeat())
}
