/*
 * Adapts FpvDialogs.DismissibleCardDialog to a function of a composer and flags. It forwards the
 * stored dismiss callback and the stored changed value with bit 0 set.
 */
package biz.selrevio.pilot.app.compose.fpv

class DismissDialogContent(
    private val onDismiss: () -> Unit,
    private val changed: Int
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, flags: Int) {
        FpvDialogs.DismissibleCardDialog(onDismiss, composer, androidx.compose.runtime.y_2.r(changed or 1))
    }
}
