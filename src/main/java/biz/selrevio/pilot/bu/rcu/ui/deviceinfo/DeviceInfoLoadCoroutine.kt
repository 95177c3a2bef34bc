/*
 * Reads the view model's storage directory and writes that same value back through
 * setStorageDirectory.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

suspend fun DeviceInfoLoadCoroutine(viewModel: DeviceInfoViewModel){
    val storageDir = viewModel.storageDirectory
    viewModel.setStorageDirectory(storageDir)
}
