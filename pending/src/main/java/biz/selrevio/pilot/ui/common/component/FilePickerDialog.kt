/*
 * Entry point for picking files that passes every argument unchanged and in order to
 * MultipleFilePickerDialog.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composable
import java.io.File

@Composable
fun FilePickerDialog(
    title: String,
    multipleFiles: Set<File>,
    onDismiss: () -> Unit,
    onConfirm: (Set<File>) -> Unit
) { MultipleFilePickerDialog(title, multipleFiles, onDismiss, onConfirm) }
