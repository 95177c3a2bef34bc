/*
 * Builds the body of the flight log overflow menu as a composable lambda of four items separated
 * by dividers. Each item's enabled flag comes from the downloading and connected states, which are
 * read inside the lambda so that a change recomposes the menu. The click handlers receive the
 * shared expanded, armed and dialog flags, and the selection and stop handlers also get the view
 * model. Stop download is the only item enabled while a download runs; the other three need an
 * idle, connected state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel

fun flightLogDropdownContent(
    expanded: MutableState<Boolean>,
    armed: State<Boolean>,
    showDisarmDialog: MutableState<Boolean>,
    showDirectorySelectDialog: MutableState<Boolean>,
    clearAllTipDialog: MutableState<Boolean>,
    downloading: State<Boolean>,
    connected: State<Boolean>,
    selectedItems: SnapshotStateList<*>,
    viewModel: FlightLogViewModel,
    logFileList: State<List<*>>,
): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        text = FlightLogMenuItems.selectedItemsText,
        onClick = SelectedItemsActionClick(selectedItems, viewModel, expanded, armed, showDisarmDialog),
        leadingIcon = FlightLogMenuItems.selectedItemsIcon,
        enabled = !downloading.value && connected.value,
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = FlightLogMenuItems.directorySelectText,
        onClick = remember(expanded, armed, showDisarmDialog, showDirectorySelectDialog) {
            // Rebuilt only when one of the four keyed holders is a different instance; otherwise
            // the same handler object is reused across recompositions. The selected-items and stop
            // handlers are created anew on every composition.
            DirectorySelectClick(expanded, armed, showDisarmDialog, showDirectorySelectDialog)
        },
        leadingIcon = FlightLogMenuItems.directorySelectIcon,
        enabled = !downloading.value && connected.value,
    )
    HorizontalDivider()
    // Only usable while a download is running
    DropdownMenuItem(
        text = FlightLogMenuItems.stopDownloadText,
        onClick = StopDownloadClick(viewModel, expanded),
        leadingIcon = FlightLogMenuItems.stopDownloadIcon,
        enabled = downloading.value && connected.value,
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = FlightLogMenuItems.clearAllText,
        onClick = remember(expanded, armed, showDisarmDialog, clearAllTipDialog) {
            // Same remember pattern as the directory item, but the item also stays disabled while
            // the log file list is empty, for example when the app is connected and idle with zero
            // files.
            ClearAllClick(expanded, armed, showDisarmDialog, clearAllTipDialog)
        },
        leadingIcon = FlightLogMenuItems.clearAllIcon,
        enabled = !downloading.value && connected.value && logFileList.value.isNotEmpty(),
    )
}
