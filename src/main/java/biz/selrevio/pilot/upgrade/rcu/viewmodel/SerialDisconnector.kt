/*
 * Turns auto pairing off through the service, then collects the controller's autoFrequencyInfo
 * flow and writes each non-null value to mutableAutoFrequencyInfo. It stops early if the
 * controller or the flow is missing.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

internal object SerialDisconnector {
    suspend fun disconnect(viewModel: SystemSettingViewModel) {
        val rcuServiceController = viewModel.rcuServiceController ?: return
        rcuServiceController.service?.setAutoPairing(false)
        val autoFrequencyInfo = rcuServiceController.autoFrequencyInfo ?: return
        autoFrequencyInfo.collect { value ->
            val info = value
            if (info != null) {
                viewModel.mutableAutoFrequencyInfo.value = info
            }
        }
    }
}
