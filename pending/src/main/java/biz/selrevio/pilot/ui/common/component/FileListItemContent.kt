/*
 * Draws a clickable row as a lazy list item that shows the go-to-parent label. The click handler
 * is a NavigateToParentAction built from the currentFile and fileList values. It is remembered
 * against those two values, so the handler is rebuilt only when one of them changes.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.x1
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Clickable "go to parent" row at the top of the file list.
 */
class FileListItemContent(
    private val currentFile: x1,
    private val fileList: x1,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // When the masked flags equal 16 and the composer is skipping, the whole row is skipped
        // and nothing below runs.
        if (flags and 0x51 == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
        // Keying remember on both values means recomposition reuses the same handler instance
        // until currentFile or fileList is a different object.
        val onParent = remember(currentFile, fileList) { NavigateToParentAction(currentFile, fileList) }
        // The row is 50 dp high, spans the full width (fraction 1.0), and the whole area is the
        // click target.
        val modifier = Modifier.Companion
            .height(50.dp)
            .fillMaxWidth(1.0f)
            .clickable(onClick = onParent)
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.rcu_go_parent_label), style = ComponentDefaults.getLabelStyle(composer))
        }
    }
}
