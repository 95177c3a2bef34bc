/*
 * Waits three seconds once the export reaches either of two states, then asks the caller to reset
 * it; any other state returns at once.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.app.viewmodels.ErrorState
import biz.selrevio.pilot.app.viewmodels.ScreenState
import biz.selrevio.pilot.app.viewmodels.ThirdDefaultStateObject
import kotlinx.coroutines.delay

suspend fun ResetExportStateAfterDelay(
    exportState: ScreenState,
    onResetExportState: () -> Unit,
) {
    if (exportState is ThirdDefaultStateObject || exportState is ErrorState) {
        // If the coroutine is cancelled during this wait, the reset never runs.
        delay(3000L)
        onResetExportState.invoke()
    }
}
