package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import flightsetting.ui.ComposeTextUtils

/**
 * Folder row that shows name and calls onClick. It passes the captured changed flags with bit 0
 * set.
 */
class FileSectionHeader(
    private val name: String,
    private val onClick: () -> Unit,
    private val changed: Int
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        flags: Int
    ) {
        ComposeTextUtils.FileFolderItem(
            name,
            onClick,
            composer,
            y_2.r(changed or 1)
        )
    }
}
