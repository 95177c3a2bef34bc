package biz.selrevio.core.flycontrol.controller

import heartbeat.HeartBeatController

class HeartBeatServiceProvider(private val flyController: FlyController) : () -> HeartBeatController {
    /**
     * Throws before building anything when no session exists; the returned controller receives
     * none of the resolved handles.
     */
    override fun invoke(): HeartBeatController {
        // Requires an active session; the heartbeat and command controllers are resolved first.
        flyController.session!!
        flyController.getHeartbeat()
        flyController.getCommand()
        return HeartBeatController()
    }
}
