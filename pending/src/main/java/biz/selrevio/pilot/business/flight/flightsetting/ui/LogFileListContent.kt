/*
 * Builds lazy list content for the flight log screen from shared state holders. The returned
 * lambda runs in a LazyListScope and reads logFileList.value while it builds, so a new list
 * rebuilds the rows. The same selectedItems list goes to the header and to every row.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel

/**
 * 飞行日志列表：先是头部，再为每个日志文件生成一项
 */
fun LogFileListContent(
    expanded: MutableState<Boolean>,
    armed: State<Boolean>,
    showDisarmDialog: MutableState<Boolean>,
    showDirectorySelectDialog: MutableState<Boolean>,
    clearAllTipDialog: MutableState<Boolean>,
    downloading: State<Boolean>,
    connected: State<Boolean>,
    selectedItems: SnapshotStateList<Int>,
    viewModel: FlightLogViewModel,
    logFileList: State<List<LogFileInfo>>
): LazyListScope.() -> Unit = {
    item {
        // The header gets every state holder and the view model, so its dialog flags, selection
        // and download state are the same objects the rows and callers see.
        FlightLogHeaderContent(
            expanded,
            armed,
            showDisarmDialog,
            showDirectorySelectDialog,
            clearAllTipDialog,
            downloading,
            connected,
            selectedItems,
            viewModel,
            logFileList
        )
    }
    items(logFileList.value) { logFile ->
        FlightLogListItem(logFile, selectedItems)
    }
}
