package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

/**
 * 折叠下拉框
 * @param expanded 下拉框是否展开
 * @return 事件
 */
fun CollapseDropdownAction(expanded: MutableState<Boolean>) = {
    expanded.value = false
}
