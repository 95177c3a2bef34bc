/*
 * Builds a fresh FlyControlRef for the view model on every invocation.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

class HelperFactory(private val viewModel: FlyControlViewModel) : () -> FlyControlRef {
    override fun invoke(): FlyControlRef {
        return FlyControlRef(viewModel)
    }
}
