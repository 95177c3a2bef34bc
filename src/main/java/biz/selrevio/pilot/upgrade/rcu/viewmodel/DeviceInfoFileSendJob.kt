/*
 * Only when the stored storage entry is a file does it set the named flag for that path with
 * isSky.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

suspend fun DeviceInfoFileSendJob(
    viewModel: DeviceInfoViewModel,
    isSky: Boolean
) {
    val current = viewModel.storageDirectoryState.value
    if (current.isFile) {
        viewModel.rcuServiceController?.apply {
            service?.setNamedFlag(
                viewModel.storageDirectoryState.value.path,
                isSky
            )
            // Forwards each transfer progress update to the view model and suspends here until the
            // flow completes or the caller is cancelled.
            transFileProgress.collect { status ->
                viewModel.observeFileTransferProgress(status)
            }
        }
    }
}
