/*
 * Fills a lazy list with one row per dial-wheel auto-centre entry. Each row takes its label from a
 * name array indexed by the dial type's ordinal, and its two callbacks send edits back to the view
 * model.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo
import org.slf4j.helpers.p

internal class DialListBuilder(
    private val dialList: State<List<RCDialWheelAutoCenterInfo>>,
    private val dialNames: Array<String>,
    private val viewModel: KeySettingViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The state is read once, so the row count and each indexed entry come from the same list.
        val _dialList = dialList.value
        lazyColumn.items(_dialList.size) { index ->
            val name = dialNames.getOrNull(_dialList[index].dialWheelType.ordinal)
            val dial = _dialList[index]
            // Dials without a name of their own fall back to the first one
            p(
                name ?: dialNames[0],
                dial.autoCenter,
                dial.speed,
                { enable: Boolean ->
                    viewModel.setDialWheelAutoCenter(dial.dialWheelType, enable, dial.speed)
                },
                { speed: Int ->
                    viewModel.setDialWheelAutoCenter(dial.dialWheelType, dial.autoCenter, speed)
                },
            )
        }
    }
}
