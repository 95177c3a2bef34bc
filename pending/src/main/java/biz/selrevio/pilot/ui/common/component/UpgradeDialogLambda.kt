/*
 * Calls showUpgradeDialog again with show, upgradeInfo, downloadProgress and both callbacks
 * captured at construction. The Composer it is given and $default are passed through unchanged.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo

class UpgradeDialogLambda(
    private val show: Boolean,
    private val upgradeInfo: UpgradeInfo?,
    private val downloadProgress: androidx.compose.runtime.v4_2<Float>,
    private val downloadApk: () -> Unit,
    private val cancelDownload: () -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$force`: Int
    ) {
        // $changed is passed with bit 0 set, so 2 becomes 3 before y_2.r.
        showUpgradeDialog(
            show,
            upgradeInfo,
            downloadProgress,
            downloadApk,
            cancelDownload,
            `$composer`,
            androidx.compose.runtime.y_2.r(`$changed` or 1),
            `$default`
        )
    }
}
