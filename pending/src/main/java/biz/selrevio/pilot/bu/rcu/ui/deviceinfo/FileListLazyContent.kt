/*
 * Fills a lazy list scope with an optional parent entry followed by one item per file in fileList.
 * Each file row is built by FileItemContent from the same list, the current file state and the
 * view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.lazy.h0_2
import androidx.compose.foundation.lazy.l_2
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.g_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import java.io.File

class FileListLazyContent(
    private val viewModel: DeviceInfoViewModel,
    private val currentFile: State<File>,
    private val fileList: State<List<File>>
) : (h0_2) -> Unit {
    override fun invoke(lazyColumn: h0_2) {
        // Offer a "go to parent" entry unless already at the storage root
        if ((currentFile.value.isDirectory && currentFile.value != viewModel.storageDirectory
                    ) || (currentFile.value.isFile && currentFile.value.parentFile != viewModel.storageDirectory)
        ) {
            // Example: a file directly inside storageDirectory gets no entry, while a file one
            // level deeper does. A path that is neither a file nor a directory fails both tests,
            // so it also gets no entry.
            h0_2.b(
                lazyColumn,
                g_2(true, -1643003905, GoParentItem(viewModel))
            )
        }
        // The list is read once, so the item count and both item lambdas use the same list
        // reference.
        val files = fileList.value
        val contentType = NoOpFunction
        (lazyColumn as l_2).r(
            files.size,
            null,
            IndexedContentLambda(contentType, files),
            g_2(true, -632812321, FileItemContent(files, currentFile, viewModel))
        )
    }
}
