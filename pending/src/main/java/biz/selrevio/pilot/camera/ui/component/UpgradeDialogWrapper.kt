/*
 * Holds the arguments of one showUpgradeStatus call and repeats that call on each invoke, using
 * the stored values and the composer it is given.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import app.ui.screens.SettingsComposablesKt
import upgrade.UpgradeState

/** Recomposes the upgrade dialog with the arguments it was first called with. */
class UpgradeDialogWrapper(
    private val model: Int?,
    private val cameraUpgradeInfo: v4_2<UpgradeState>,
    private val gimbalUpgradeInfo: v4_2<UpgradeState>,
    private val onCancelCallback: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        changed: Int,
    ) {
        // The mask comes from the stored field rather than the invoke parameter of the same name,
        // with bit 0 forced on before y_2.r, so a stored 4 becomes 5.
        SettingsComposablesKt.showUpgradeStatus(
            model,
            cameraUpgradeInfo,
            gimbalUpgradeInfo,
            onCancelCallback,
            onDismiss,
            composer,
            androidx.compose.runtime.y_2.r(this@UpgradeDialogWrapper.changed or 1),
            default,
        )
    }
}
