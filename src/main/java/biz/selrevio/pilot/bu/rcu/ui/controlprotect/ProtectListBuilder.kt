/*
 * Serves as the content lambda for a lazy list. It reads the current OOCProtectInfo list and adds
 * one row per entry. Each row shows the entry through showProtectInfo with the shared enable flag,
 * followed by a divider.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import app.ui.screens.showProtectInfo
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo

class ProtectListBuilder(
        val oocProtectInfo: State<List<OOCProtectInfo>>,
        val protectEnable: State<Boolean>
) : (LazyListScope) -> Unit {
        override fun invoke(listScope: LazyListScope) {
                // The list is read once per invoke, so the row count and the rows' contents come
                // from the same list; an empty list adds no rows.
                val protectInfo = oocProtectInfo.value
                listScope.items(
                        count = protectInfo.size,
                        itemContent = { index ->
                                val info = protectInfo[index]
                                showProtectInfo(protectEnable.value, info)
                                HorizontalDivider(color = MaterialTheme.colorScheme.outline)
                        }
                )
        }
}
