/*
 * Draws one row of the file list: it records whether the scope and index changed and skips when
 * the composer can. Otherwise it renders FileItem for the file at that index, marks it selected
 * when it equals the current file, and attaches a click handler built from the file and both
 * states.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import java.io.File

class FileListItem(
    private val items: List<File>,
    private val currentFile: MutableState<File>,
    private val fileList: MutableState<List<File>>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // When the scope bits are unset, the composer is asked whether the scope changed; the
        // result is 4 if it changed and 2 if not.
        val dirtyFlags = if ((flags and 0xe) == 0) {
            (if (composer.changed(scope)) 4 else 2) or flags
        } else {
            flags
        }
        // The same check is made for the index, adding 32 if it changed and 16 if not.
        val checkedFlags = if ((flags and 0x70) == 0) {
            dirtyFlags or (if (composer.changed(index)) 32 else 16)
        } else {
            dirtyFlags
        }
        // 146 is 128 + 16 + 2, so the row skips only when both the scope and the index report no
        // change and the caller set the 128 bit.
        if ((checkedFlags and 0x2db) == 146) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val file = items[index]
        FileItem(file, file == currentFile.value, FileItemClickHandler(file, currentFile, fileList), composer, 8)
    }
}
