/*
 * Asks the view model's fly controller for its version string.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import controller.DeviceInfoProviderImpl

class DeviceInfoFetcher2(private val viewModel: DeviceInfoViewModel) {
	suspend fun fetch(): String? {
		// Gives null when flyController is null or fetchVersion returns null.
		return (viewModel.flyController as DeviceInfoProviderImpl?)?.fetchVersion()
	}
}
