/*
 * Sets the storage interval to -1 when a controller exists, then always clears logFileMbFree to
 * null.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlinx.coroutines.flow.update

class StorageResetter(private val viewModel: FlyControlViewModel) {

    suspend operator fun invoke() {
        viewModel.storageController?.setStorageInfoInterval(-1F)
        viewModel.logFileMbFree.update { null }
    }
}
