/*
 * Renders one file row through SettingsComposablesKt.FileItem, passing name, path, the loading and
 * checked flags and both callbacks exactly as captured. The caller's flags are ignored, and
 * changed with its lowest bit set is passed through y_2.r.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import app.ui.screens.SettingsComposablesKt

class FileListItem(
    private val name: String,
    private val path: String,
    private val isLoading: Boolean,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onClick: () -> Unit,
    private val changed: Int
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        flags: Int
    ) {
        SettingsComposablesKt.FileItem(
            name,
            path,
            isLoading,
            checked,
            onCheckedChange,
            onClick,
            composer,
            y_2.r(changed or 1)
        )
    }
}
