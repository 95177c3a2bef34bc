/*
 * Acts as a factory function that yields a new FlyControlPositionListener for the given view model
 * per call.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

internal class StatusMonitorObserver(
    private val modelProvider: FlyControlViewModel,
) : () -> FlyControlPositionListener {
    override fun invoke(): FlyControlPositionListener = FlyControlPositionListener(modelProvider)
}
