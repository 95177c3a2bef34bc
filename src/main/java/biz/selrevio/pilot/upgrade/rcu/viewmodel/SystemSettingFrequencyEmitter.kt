/*
 * Requests the current frequency point from the RCU controller and emits it into the view model's
 * flow.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

class SystemSettingFrequencyEmitter(
	private val viewModel: SystemSettingViewModel
) {
	suspend fun emit() {
		viewModel.rcuServiceController?.run {
			// A missing controller or a null reply emits nothing.
			requestFrequencyPoint()?.apply {
				viewModel.mutableFrequencyPoint.emit(this)
			}
		}
	}
}
