/*
 * Returns a new VfrHudListener tied to the given view model on every invocation.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

internal class VfrHudProvider(
    private val controlViewModel: FlyControlViewModel,
) : () -> VfrHudListener {
    override fun invoke(): VfrHudListener = VfrHudListener(controlViewModel)
}
