/*
 * Renders one row of a lazy file list. It looks up the file at the index and checks whether that
 * file is in the selected set. It then passes both to FileListItem, together with a
 * FileItemClickAction bound to the shared states.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.screens.FileListItem
import java.io.File

/**
 * 文件列表项内容
 */
class FileListItemContent2(
    private val items: List<File>,
    private val selectedFiles: MutableState<Set<File>>,
    private val currentFile: MutableState<*>,
    private val fileList: MutableState<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        dirty: Int,
    ) {
        var dirty1 = dirty
        // The scope and index flag bits are filled in from changed() only when the caller left
        // them unset.
        if ((dirty and 0xe) == 0) {
            dirty1 = dirty or (if (composer.changed(scope)) 4 else 2)
        }

        if ((dirty and 0x70) == 0) {
            dirty1 = dirty1 or (if (composer.changed(index)) 0x20 else 0x10)
        }

        // Skipping needs bit 0x80 from the caller. With scope and index both unchanged, dirty 0x80
        // becomes 0x92 and skips, while dirty 0 becomes 0x12 and renders.
        if ((dirty1 and 0x2db) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An index outside items throws here.
            val file = items[index]

            val selected = selectedFiles.value.contains(file)

            FileListItem(
                file,
                selected,
                FileItemClickAction(file, currentFile, fileList, selectedFiles),
                composer,
                8,
            )
        }
    }
}
