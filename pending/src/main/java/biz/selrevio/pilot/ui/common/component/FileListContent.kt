/*
 * Builds the rows of a lazy file browser: an optional row for moving up, then one row per file in
 * the current list. The up row and every file row receive the same currentFile and fileList states
 * that this builder reads.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import java.io.File

class FileListContent(
    private val currentFile: MutableState<File>,
    private val parentDirectory: File,
    private val fileList: MutableState<List<File>>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Offer a way back up unless already at the parent directory
        if (currentFile.value.isDirectory && currentFile.value != parentDirectory
            || currentFile.value.isFile && currentFile.value.parentFile != parentDirectory
        ) {
            // Example: with a file selected directly inside parentDirectory, neither branch holds
            // and no up row is added, while a file in a subfolder gets one.
            val parentItem = ParentDirectoryItemContent(currentFile, fileList)
            lazyColumn.item(content = androidx.compose.runtime.internal.g_2(true, -883660050, parentItem))
        }
        val files = fileList.value
        val size = files.size
        val contentType = FileListContentType(FileItemContentType, files)
        val itemContent = FileListItem(files, currentFile, fileList)
        // Keys are null, so rows are tracked by position, and each index's content type comes from
        // applying FileItemContentType to that file.
        lazyColumn.items(size, null, contentType, androidx.compose.runtime.internal.g_2(true, -632812321, itemContent))
    }
}
