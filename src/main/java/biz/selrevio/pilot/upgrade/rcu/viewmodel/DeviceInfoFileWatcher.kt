/*
 * Collects file-transfer progress into the storage directory's canonical path through
 * TransFileProgressCollector; returns when no ground controller exists, and a controller that is
 * not a UdpFileTransferController makes the cast throw.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.core.transmission.controller.manufacture.siyi.UdpFileTransferController

class DeviceInfoFileWatcher(private val viewModel: DeviceInfoViewModel) {

    suspend fun watch() {
        val fileTransmit: UdpFileTransferController =
            (viewModel.groundController ?: return) as UdpFileTransferController
        fileTransmit
            .prepareTransfer(viewModel.storageDirectoryState.value.canonicalPath)
            .collect(TransFileProgressCollector(viewModel))
    }
}
