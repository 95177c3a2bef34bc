/*
 * Holds one file, its selection flag and a click callback, and draws FileSelectItem for them each
 * time it is invoked with a composer.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import java.io.File

class FileSelectItemContent(
    private val file: File,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        FileSelectItem(file, isSelected, onClick, p1, updateChangedFlags(changed or 1))
    }
}
