package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import screens.ConfirmationDialog

class ConfirmationDialogContent(
    private val onDismissRequest: () -> Unit,
    private val onConfirmation: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The changedFlags argument is ignored; the captured changed value is passed with its
        // lowest bit set.
        ConfirmationDialog(onDismissRequest, onConfirmation, composer, y_2.r(changed or 1))
    }

}
