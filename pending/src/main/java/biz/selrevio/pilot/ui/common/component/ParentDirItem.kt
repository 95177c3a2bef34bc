/*
 * Renders a lazy-list row that is 50 dp tall and full width, showing the go-parent label in the
 * shared label style. Clicking it runs ParentDirectoryAction on the shared current-file and
 * file-list states, so the navigation happens in that action and not in this row.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R
import java.io.File

class ParentDirItem(
    private val currentFile: MutableState<File>,
    private val fileList: MutableState<List<File>>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
        // The action is remembered with both state objects as keys, so recomposition reuses the
        // same click handler until either state instance is replaced.
        val onClick = remember(currentFile, fileList) { ParentDirectoryAction(currentFile, fileList) }

        Row(
            modifier = modifier.clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.rcu_go_parent_label),
                style = ComponentDefaults.getLabelStyle(),
            )
        }
    }
}
