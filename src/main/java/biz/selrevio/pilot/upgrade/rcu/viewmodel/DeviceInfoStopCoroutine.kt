/*
 * Asks the controller's service to restart, doing nothing if either is null.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

fun DeviceInfoViewModel.stopDeviceInfoService() {
    rcuServiceController?.service?.restartService()
}
