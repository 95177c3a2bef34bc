/*
 * Returns the ground controller's version, or null when no ground controller is set.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import controller.DeviceInfoProviderImpl

suspend fun DeviceInfoViewModel.fetchGroundVersion(): String? {
    val groundController = groundController ?: return null
    return (groundController as DeviceInfoProviderImpl).fetchVersion()
}
