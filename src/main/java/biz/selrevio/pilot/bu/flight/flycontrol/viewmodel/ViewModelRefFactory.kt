/*
 * Each call wraps the stored view model in a new ViewModelRef.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

class ViewModelRefFactory(private val viewModel: FlyControlViewModel) : () -> ViewModelRef {
    override fun invoke() = ViewModelRef(viewModel)
}
