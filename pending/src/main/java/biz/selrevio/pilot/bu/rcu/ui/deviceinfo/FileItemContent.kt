/*
 * Renders one row of a file list as a SelectableFileRow, marking it selected when it equals
 * currentFile.value; a tap passes that file to SelectFileAction.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import java.io.File

@Composable
fun LazyItemScope.FileItemContent(
    items: List<File>,
    index: Int,
    currentFile: State<File?>,
    viewModel: DeviceInfoViewModel,
) {
    // items[index] throws if index is outside the list.
    val file = items[index]
    SelectableFileRow(
        file = file,
        isSelected = file == currentFile.value,
        onSelect = SelectFileAction(viewModel, file),
    )
}
