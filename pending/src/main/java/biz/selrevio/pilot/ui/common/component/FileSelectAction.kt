/*
 * Adapts a no-argument callback so each call passes the captured file and both x1 values to
 * r7.b_2.v3.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.x1
import java.io.File

class FileSelectAction(
    private val item: File,
    private val currentFile: x1,
    private val fileList: x1
) : Function0<Unit> {
    override fun invoke() {
        r7.b_2.v3(item, currentFile, fileList)
    }
}
