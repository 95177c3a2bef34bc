/*
 * Replays one ButtonComponents.SnackBar call from the captured arguments. It ignores i and passes
 * changed with bit 1 set through y_2.r.
 */
package biz.selrevio.pilot.ui.common.component

import composables.ButtonComponents

class SnackBarContent(
    private val snackBar: SnackBarData,
    private val onDismiss: () -> Unit,
    private val onActionClick: () -> Unit,
    private val changed: Int,
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(p: androidx.compose.runtime.p, i: Int) {
        ButtonComponents.SnackBar(snackBar, onDismiss, onActionClick, p, androidx.compose.runtime.y_2.r(changed or 1))
    }
}
