/*
 * Fills a lazy column with an optional entry for moving up, followed by one entry per file in the
 * fileList state. Each file entry is built by FileListItemContent2, which is given the selection,
 * current-file and list states.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState
import java.io.File

class FileListContent2(
    private val currentFile: MutableState<File>,
    private val parentDirectory: File,
    private val fileList: MutableState<List<File>>,
    private val selectedFiles: MutableState<List<File>>
) : (androidx.compose.foundation.lazy.h0_2) -> Unit {
    override fun invoke(`$this$LazyColumn`: androidx.compose.foundation.lazy.h0_2) {
        // Offer a way up unless already at the parent directory
        if (currentFile.value.isDirectory && currentFile.value != parentDirectory
            || currentFile.value.isFile && currentFile.value.parentFile != parentDirectory
        ) {
            // Example with parentDirectory /data: a current directory /data/sub or a file
            // /data/sub/a.txt adds this entry. /data itself, /data/a.txt, or a path that is
            // neither a file nor a directory do not.
            val parentItem = ParentDirItem(currentFile, fileList)
            androidx.compose.foundation.lazy.h0_2.b(
                `$this$LazyColumn`,
                androidx.compose.runtime.internal.g_2(true, -1619981656, parentItem)
            )
        }

        // fileList.value is read once, so the count and the lists given to ItemContentType and
        // FileListItemContent2 all come from this one snapshot.
        val items = fileList.value
        val selectedFiles2 = selectedFiles
        val currentFile2 = currentFile
        val fileList2 = fileList
        val contentType = NullReturnAction
        val size = items.size
        val itemContentType = ItemContentType(contentType, items)
        val itemContent = FileListItemContent2(items, selectedFiles2, currentFile2, fileList2)
        val content = androidx.compose.runtime.internal.g_2(true, -632812321, itemContent)
        (`$this$LazyColumn` as androidx.compose.foundation.lazy.l_2).r(size, null, itemContentType, content)
    }
}
