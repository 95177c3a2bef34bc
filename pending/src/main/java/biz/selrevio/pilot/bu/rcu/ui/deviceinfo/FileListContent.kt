/*
 * Composable body that passes q3_2.c and a new FileListLazyContent, built from the view model and
 * the two file states, to p.a. No file logic runs here; the states are read only inside
 * FileListLazyContent.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.lazy.p
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import java.io.File

class FileListContent(
    private val viewModel: DeviceInfoViewModel,
    private val currentFile: State<File>,
    private val fileList: State<List<File>>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Same skip rule as the other content bodies: skipToGroupEnd runs only when i masked with
        // 0xB equals 2 and the composer is skipping.
        if (i and 0xB != 2 || !(composer as ComposerImpl).skipping) {
            p.a(
                q3_2.c,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                FileListLazyContent(viewModel, currentFile, fileList),
                composer,
                6,
                254
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
