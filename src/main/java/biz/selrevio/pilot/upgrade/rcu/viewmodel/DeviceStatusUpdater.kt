/*
 * Forwards the status flag to the service controller; does nothing without one.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

class DeviceStatusUpdater(
    private val viewModel: DeviceInfoViewModel,
    private val status: Boolean
) {
    suspend fun run() {
        viewModel.rcuServiceController?.updateStatus(status)
    }
}
