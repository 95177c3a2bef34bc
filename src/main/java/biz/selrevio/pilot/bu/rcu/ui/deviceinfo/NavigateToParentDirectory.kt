/*
 * Moves the view model's storage directory one level up.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import java.io.File

class NavigateToParentDirectory(private val viewModel: DeviceInfoViewModel) :
    () -> Unit {
    override fun invoke() {
        // File.isDirectory is false for plain files and also for paths that do not exist, so both
        // of those cases take the two-level branch. For example, /a/b becomes /a when it is a
        // directory, and /a/b/f.txt also becomes /a. A missing parent, such as at the root, leaves
        // the directory unchanged.
        if ((this.viewModel.storageDirectoryState.value as File).isDirectory) {
            val parent: File? =
                (this.viewModel.storageDirectoryState.value as File).getParentFile()
            if (parent != null) {
                this.viewModel.setStorageDirectory(parent)
            }
        } else {
            // A file is selected: go up from its containing directory.
            var parent =
                (this.viewModel.storageDirectoryState.value as File).getParentFile()
            if (parent != null) {
                parent = parent.getParentFile()
                if (parent != null) {
                    this.viewModel.setStorageDirectory(parent)
                }
            }
        }
    }
}
