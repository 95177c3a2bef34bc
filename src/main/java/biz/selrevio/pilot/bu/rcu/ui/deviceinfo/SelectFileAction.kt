/*
 * Click handler bound to one File, which passes that file to the view model's setStorageDirectory
 * when invoked.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import java.io.File

class SelectFileAction(
    private val viewModel: DeviceInfoViewModel,
    private val file: File,
) : () -> Unit {
    override fun invoke() {
        viewModel.setStorageDirectory(file)
    }
}
