/*
 * Holds a title, a download state and the start and cancel callbacks. When invoked as a (Composer,
 * Int) lambda, it passes them unchanged to DownloadStateItem together with the stored flags, low
 * bit set, through updateChangedFlags.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.ui.screens.DownloadStateItem
import biz.selrevio.pilot.bu.rcu.model.ImageLogDownloadState

class ImageLogDownloadContent(
    private val title: String,
    private val downloadState: ImageLogDownloadState,
    private val downloadClick: () -> Unit,
    private val cancelDownloadClick: () -> Unit,
    private val changed: Int
): (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, force: Int) {
        DownloadStateItem(title, downloadState, downloadClick, cancelDownloadClick, composer, updateChangedFlags(changed or 0x1))
    }
}
