/*
 * Builds the file picker's card container as a composable lambda. It first fetches the content
 * color, then hands a large-sized modifier and a FilePickerCardContent lambda to a composer-level
 * container call. That lambda carries all seven constructor values. The current-file and file-list
 * states reach the card body as the same MutableState objects the caller owns, so changes made
 * there are seen by the caller.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import java.io.File

class FileDialogContent(
    private val title: String,
    private val dirty: Int,
    private val currentFile: MutableState<File?>,
    private val parentDirectory: File,
    private val fileList: MutableState<List<File>>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (File) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x0000000b) == 2 && composer.skipping) {
            // On this path the previous output for the group is reused, and neither the color
            // lookup nor the container call runs.
            composer.skipToGroupEnd()
        } else {
            // Resolved through the composer on every pass that is not skipped, so it is fetched
            // again on each recomposition.
            val contentColor = FilePickerDefaults.getContentColor(composer)
            androidx.compose.material3.z_2.c(
                FilePickerDefaults.sizeModifier(ComponentSize.LARGE),
                contentColor,
                null,
                null,
                null,
                kotlin.jvm.internal.k_2.s(
                    composer,
                    -377065421,
                    FilePickerCardContent(
                        title,
                        dirty,
                        currentFile,
                        parentDirectory,
                        fileList,
                        onDismiss,
                        onConfirm
                    )
                ),
                composer,
                196608,
                28
            )
        }
    }
}
