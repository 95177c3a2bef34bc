/*
 * Wraps a DownloadingContent call as a (Composer, Int) lambda that carries the row scope, the view
 * model and the captured change flags.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel

/**
 * 下载中状态按钮组
 */
class DownloadingButtonsContent(
    private val buttonScope: RowScope,
    private val viewModel: FirmwareMismatchViewModel,
    private val changed: Int
) : (Composer, Int) -> Unit{
    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        // The lambda's own Int argument is ignored. The captured flags, ORed with 1 and passed
        // through updateChangedFlags, are used instead.
        DownloadingContent(
            buttonScope, viewModel, composer, updateChangedFlags(changed or 1)
        )
    }
}
