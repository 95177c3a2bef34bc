/*
 * Turns off inversion, then forwards each binding status and its parameters to DispatcherConfig
 * while the flow emits.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

suspend fun InterConnectionCollectJob(viewModel: InterConnectionViewModel) {
    val controller = viewModel.rcuServiceController ?: return
    controller.service?.setInvert(false)
    controller.bindingStateFlow?.collect { (status, params) ->
        DispatcherConfig(viewModel, status, params)
    }
}
