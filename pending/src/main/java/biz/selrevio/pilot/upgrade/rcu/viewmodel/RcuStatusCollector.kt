/*
 * Returns when the view model has no service controller; otherwise sets the service flag and
 * collects binding-state updates into a BindingStateCollector.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

class RcuStatusCollector(private val viewModel: RcuViewModel) {

    suspend fun collect() {
        val controller = viewModel.serviceController ?: return
        controller.service?.setFlag(true)
        controller.bindingState?.collect(BindingStateCollector(viewModel))
    }
}
