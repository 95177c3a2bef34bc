/*
 * Displays a file picker inside a themed card, passing the title, current file, directory listing,
 * selection state and dismiss and confirm callbacks to an inner composable.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.io.File

/**
 * The MutableState parameters belong to the caller, so any writes made through them change the
 * caller's state.
 */
@Composable
fun FilePickerDialogContent(
    title: String,
    currentFile: MutableState<File?>,
    parentDirectory: File,
    fileList: MutableState<List<File>>,
    selectedFiles: MutableState<Set<File>>,
    onDismiss: () -> Unit,
    onConfirm: (Set<File>) -> Unit
) {
    // Only wraps the picker content in a card. All state holders and callbacks are passed through
    // unchanged.
    Card(
        shape = AppTheme.getShape(ExportStats.LARGE),
        colors = CardDefaults.cardColors(containerColor = AppTheme.getContainerColor())
    ) {
        // onConfirm takes a Set, so each file appears at most once in the confirmed result.
        FilePickerCardContent2(
            title = title,
            currentFile = currentFile,
            parentDirectory = parentDirectory,
            fileList = fileList,
            selectedFiles = selectedFiles,
            onDismiss = onDismiss,
            onConfirm = onConfirm
        )
    }
}
