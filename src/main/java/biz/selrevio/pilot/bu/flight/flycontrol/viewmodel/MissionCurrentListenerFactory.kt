/*
 * Shared singleton factory returning a new MissionCurrentListener on each call.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

object MissionCurrentListenerFactory : () -> MissionCurrentListener {
    override fun invoke() = MissionCurrentListener()
}
