/*
 * Turns a list of StatusMessage into LazyColumn rows. Because the class implements (LazyListScope)
 * -> Unit, an instance can be passed wherever lazy list content is expected. Each message becomes
 * one single-line Text in the message's colour.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.MavModuleId
import model.StatusMessage

@OptIn(ExperimentalFoundationApi::class)
class StatusListContent(
    private val statusList: List<StatusMessage>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val list = statusList
        // Each list entry produces one row; an empty list produces no rows.
        lazyColumn.items(list) { item ->
            Text(
                // RCU and camera entries are prefixed with their module tag
                text = if (item.module == MavModuleId.RCU.value) {
                    "[RCU]" + item.info + item.repeatSuffix()
                } else if (item.module == MavModuleId.CAMERA.value) {
                    "[Camera]" + item.info + item.repeatSuffix()
                } else {
                    // Messages from other modules show only their info text, without the repeat
                    // suffix.
                    item.info
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 4.dp)
                    .fillMaxWidth(0.8f)
                    .wrapContentSize()
                    .basicMarquee(),
                color = item.color,
                maxLines = 1
            )
        }
    }
}
