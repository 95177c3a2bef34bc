/*
 * Creates a fresh StatusTextHandler for the given view model each time it is invoked.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

internal class StatusTextObserver(
    private val viewModel: FlyControlViewModel,
) : () -> StatusTextHandler {
    override fun invoke(): StatusTextHandler = StatusTextHandler(viewModel)
}
