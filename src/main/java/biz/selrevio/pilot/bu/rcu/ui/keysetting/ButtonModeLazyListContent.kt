/*
 * Fills a lazy list with one row per button in the observed list, giving every row a null key and
 * a null content type.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo

class ButtonModeLazyListContent(
    private val buttonList: State<List<RCButtonModeInfo>>,
    private val buttonNames: Array<String>,
    private val modeNames: Array<String>,
    private val viewModel: KeySettingViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The list is read once, so the count, the content type lookup and the row content all
        // index the same list.
        val items = buttonList.value
        lazyColumn.items(
            items.size,
            null,
            ItemContentTypeIndexer(NullContentTypeProvider, items),
            ButtonModeItemContent(items, buttonNames, modeNames, viewModel),
        )
    }
}
