/*
 * Lays out a file picker card with a title, a scrolling list holding one FileListContent2 row per
 * entry in fileList, and a cancel and confirm button row. The current file, parent directory, list
 * and selection holders go unchanged to every row, so the rows and the card share one set of
 * state. Confirm calls onDismiss first and then gives onConfirm the selection read from
 * selectedFiles at click time.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

@Composable
fun ColumnScope.FilePickerCardContent2(
    title: String,
    currentFile: MutableState<File?>,
    parentDirectory: File,
    fileList: MutableState<List<File>>,
    selectedFiles: MutableState<Set<File>>,
    onDismiss: () -> Unit,
    onConfirm: (Set<File>) -> Unit
) {
    Column(modifier = Modifier.padding(AppTheme.defaultSpacing), horizontalAlignment = Alignment.CenterHorizontally) {
        AppTheme.PrimaryText(
            text = title,
            modifier = Modifier.fillMaxWidth()
        )
        // The fixed 300 dp height makes the list scroll inside the card instead of growing the
        // card with the number of files.
        LazyColumn(modifier =
            Modifier.fillMaxWidth().height(300.dp)
                .padding(vertical = AppTheme.defaultSpacing)
        ) {
            // Reading fileList.value here recomposes the list when a new list is assigned to the
            // state; an empty list shows no rows.
            items(fileList.value) {
                FileListContent2(
                    file = it ,
                    currentFile = currentFile,
                    parentDirectory = parentDirectory,
                    fileList = fileList,
                    selectedFiles = selectedFiles
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = AppTheme.defaultSpacing)) {
            Button(
                onClick = remember(onDismiss) { { onDismiss() } },
                modifier = AppTheme.sizeModifier()
            ) { CancelButtonContent4() }
            Spacer(modifier = Modifier.weight(1f))
            // Keying on selectedFiles rebuilds the lambda only when a different holder is passed;
            // the set inside it is read when the button is clicked, not when the lambda is built.
            Button(
                onClick = remember(onDismiss, onConfirm, selectedFiles) {
                    {
                        onDismiss()
                        onConfirm(selectedFiles.value)
                    }
                },
                modifier = AppTheme.sizeModifier()
            ) { ConfirmButtonContent4() }
        }
    }
}
