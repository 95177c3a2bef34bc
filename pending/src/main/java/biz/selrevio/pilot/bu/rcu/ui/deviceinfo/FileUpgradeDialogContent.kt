/*
 * Builds one remembered click callback that dismisses and then reports a file selection, and
 * passes it with shared button content to z_2.b.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

class FileUpgradeDialogContent(
    private val onDismiss: () -> Unit,
    private val onFileSelected: () -> Unit,
    val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
    // Keyed on both lambdas, so it is rebuilt only when either changes; onDismiss always runs
    // before onFileSelected.
    val dismissCallback = remember(onDismiss, onFileSelected) {
        { onDismiss.invoke(); onFileSelected.invoke() }
    }
    // Button whose content is the shared composable lambda
    z_2.b(dismissCallback, null, false, null, null, null, null, null, null, CalibrationStateCollector.buttonContent, composer, 805306368, 510)
}
}
