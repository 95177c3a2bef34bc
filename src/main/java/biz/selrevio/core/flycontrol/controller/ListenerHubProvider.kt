/*
 * Singleton factory that returns a fresh MavlinkListenerHub on every call.
 */
package biz.selrevio.core.flycontrol.controller

import app.telemetry.MavlinkListenerHub

object ListenerHubProvider : () -> MavlinkListenerHub {
    override fun invoke() = MavlinkListenerHub()
}
