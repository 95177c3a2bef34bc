/*
 * Each run writes the index captured at construction into the shared selected index state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableIntState

/**
 * 设置选中索引
 */
class SelectIndexAction2(
    private val index: Int,
    private val selectedIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedIndex.intValue = index
    }
}
