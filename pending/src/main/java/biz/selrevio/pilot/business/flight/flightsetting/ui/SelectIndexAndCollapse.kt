package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.x1

class SelectIndexAndCollapse(
    private val selectCallback: (Int) -> Unit,
    val index: Int,
    private val expanded: x1<Boolean>
) : () -> Unit {
    override fun invoke() {
        // 选择选项并收起下拉菜单
        expanded.value = false
        selectCallback.invoke(index)
    }
}
