/*
 * Wraps the parameter compare content in a sized surface and passes every argument through
 * unchanged, so the list, write progress, check-all state and callbacks all stay owned by the
 * caller.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

/**
 * Surface holding the parameter compare and write dialog content.
 */
@Composable
fun ParamWriteDialog(
    paramList: SnapshotStateList<Any>,
    writeProgress: Float,
    onDismiss: () -> Unit,
    writeCallback: () -> Unit,
    checkAll: MutableState<Boolean>,
    checkedAllCallback: ((Boolean) -> Unit),
) {
    // The surface takes 80% of the available width and 90% of the height, leaving a margin around
    // the dialog, with the theme's small shape for its corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .fillMaxHeight(0.9f),
        shape = MaterialTheme.shapes.small,
    ) {
        ParamCompareDialogContent(
            paramList = paramList,
            writeProgress = writeProgress,
            onDismiss = onDismiss,
            writeCallback = writeCallback,
            checkAll = checkAll,
            checkedAllCallback = checkedAllCallback
        )
    }
}
