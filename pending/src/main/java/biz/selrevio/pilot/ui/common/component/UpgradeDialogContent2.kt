/*
 * Wraps dialog content in z_2.c, which receives a LARGE AppTheme.dialogModifier, the theme's
 * dialog shape and a composable from k_2.s. That composable's body is a SwitchIspProViewModelJob
 * built from all seven constructor values.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.ui.platform.b5_2
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import kotlin.jvm.internal.k_2

class UpgradeDialogContent2(
    private val upgradeInfo: UpgradeInfo,
    private val ignoreCheckCallback: (Boolean) -> Unit,
    private val uriHandler: b5_2,
    private val checkedState: x1<Boolean>,
    private val dirty: Int,
    private val onDismissCallback: () -> Unit,
    private val showDownloadDialog: () -> Unit
) : (p, Int) -> Unit {

    override fun invoke(p1: p, p2: Int) {
        // When p2 masked with 11 equals 2 and composer.H() is true, composer.V() runs and the
        // dialog is not built on this pass.
        if ((p2 and 11) == 2) {
            val composer = p1 as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }

        val dialogShape = AppTheme.dialogShape(p1)

        z_2.c(
            AppTheme.dialogModifier(ComponentSize.LARGE),
            dialogShape,
            null, null, null,
            k_2.s(
                p1, 2137609558,
                SwitchIspProViewModelJob(upgradeInfo, ignoreCheckCallback, uriHandler, checkedState, dirty, onDismissCallback, showDownloadDialog)
            ),
            p1, 196608, 28
        )
    }

}
