/*
 * Creates a new WindListener around the given view model whenever it is invoked.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

internal class WindListenerProvider(
    private val provider: FlyControlViewModel,
) : () -> WindListener {
    override fun invoke(): WindListener = WindListener(provider)
}
