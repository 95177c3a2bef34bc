package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo
import org.slf4j.helpers.g_2

/**
 * Builds one list row per dial, each with its own name, auto-center flag and speed.
 */
internal class DialListBuilder(
    private val dialList: State<List<RCDialWheelAutoCenterInfo>>,
    private val dialNames: Array<String>,
    private val viewModel: KeySettingViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Read once so the item count and every row index the same list.
        val _dialList = dialList.value
        lazyColumn.items(_dialList.size) { index ->
            val name = dialNames.getOrNull(_dialList[index].wheel.ordinal)
            val dial = _dialList[index]
            // Dials without a name of their own fall back to the first one
            g_2.p(
                name ?: dialNames[0],
                dial.autoCenter,
                dial.speed,
                { enable: Boolean ->
                    viewModel.setDialAutoCenter(dial.wheel, enable, dial.speed)
                },
                { speed: Int ->
                    viewModel.setDialAutoCenter(dial.wheel, dial.autoCenter, speed)
                },
                currentComposer,
                0
            )
        }
    }
}
