/*
 * Replays ImportingDialog with the captured module and callback, passing the stored changed mask
 * with bit 1 set through y_2.r; the changedFlags given at call time are not used.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

internal class ImportDialogHost(
    private val currentModule: String?,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changedFlags: Int) {
        ImportingDialog(currentModule, onDismiss, composer, androidx.compose.runtime.y_2.r(changed or 1))
    }
}
