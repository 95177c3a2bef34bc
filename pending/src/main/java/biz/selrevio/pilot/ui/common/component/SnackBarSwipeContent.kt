/*
 * Captures a SnackBarSwipe call's snack bar, drag offset, dismiss threshold and action callback,
 * and replays it with bit 0 of the stored changed mask set each time it is invoked with a
 * Composer.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import status.SnackBarSwipe

class SnackBarSwipeContent(
    val snackBar: SnackBarData,
    val dragOffset: Float,
    val dismissThreshold: Float,
    val onActionClick: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    // Re-runs the composable when its scope restarts
    override fun invoke(composer: Composer, flags: Int) {
        SnackBarSwipe(snackBar, dragOffset, dismissThreshold, onActionClick, composer, updateChangedFlags(changed or 0x1))
    }
}
