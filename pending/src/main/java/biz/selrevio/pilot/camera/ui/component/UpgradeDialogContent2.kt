/*
 * Wraps the upgrade card body in a z_2.c call. On each invoke it builds a fresh
 * UpgradeDialogCardContent from the same five captured values and passes it through k_2.s with a
 * fixed key.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import upgrade.UpgradeState

/** Content of the firmware upgrade dialog: a card holding [UpgradeDialogCardContent]. */
class UpgradeDialogContent2(
    private val cameraUpgradeInfo: v4_2<UpgradeState>,
    private val gimbalUpgradeInfo: v4_2<UpgradeState>,
    private val camaraUpgradeInfoArray: Array<String>,
    private val onCancelCallback: () -> Unit,
    private val dirty: Int,
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        changed: Int,
    ) {
        // The test passes only when bit 1 is set and bits 0 and 3 are clear, so changed 2
        // qualifies while 3 and 10 do not.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        androidx.compose.material3.z_2.c(
            null, null, null, null, null,
            kotlin.jvm.internal.k_2.s(
                composer,
                719170962,
                UpgradeDialogCardContent(
                    cameraUpgradeInfo,
                    gimbalUpgradeInfo,
                    camaraUpgradeInfoArray,
                    onCancelCallback,
                    dirty,
                ),
            ),
            composer, 196608, 31,
        )
    }
}
