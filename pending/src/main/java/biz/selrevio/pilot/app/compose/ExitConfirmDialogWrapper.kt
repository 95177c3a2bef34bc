package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import app.ui.screens.ConfirmDialog

class ExitConfirmDialogWrapper(
    private val onDismissRequest: () -> Unit,
    private val onConfirmation: (Boolean) -> Unit,
    private val changed: Int,
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        fixed: Int,
    ) {
        // changed is passed with bit 0 forced on, e.g. 4 becomes 5.
        ConfirmDialog(onDismissRequest, onConfirmation, composer, y_2.r(changed or 1))
    }
}
