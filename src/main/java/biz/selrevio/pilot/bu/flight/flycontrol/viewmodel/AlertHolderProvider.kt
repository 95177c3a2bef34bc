/*
 * Creates a new HeartbeatListener bound to the given view model each time it is invoked.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

internal class AlertStoreProvider(
    private val holder: FlyControlViewModel,
) : () -> HeartbeatListener {
    override fun invoke(): HeartbeatListener = HeartbeatListener(holder)
}
