/*
 * Reports the controller's connection state, or null without a controller.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

suspend fun DeviceInfoViewModel.checkDeviceConnected(): Boolean? {
    val controller = rcuServiceController
    return controller?.isDeviceConnected()
}
