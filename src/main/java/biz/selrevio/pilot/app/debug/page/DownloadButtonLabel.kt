/*
 * Supplies a button's row content showing the localized camera file download string; it receives a
 * RowScope, as a button content lambda does, without using it.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Download 按钮的 label 内容：Text(stringResource(R.string.camera_file_download))
 */

class DownloadButtonLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = stringResource(R.string.camera_file_download))
    }
}
