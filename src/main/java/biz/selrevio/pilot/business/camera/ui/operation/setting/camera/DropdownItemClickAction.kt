package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

/**
 * 点击了展开菜单的选项
 * @param onClick 上面传入的点击回调，传值=位置index
 * @param index 这次点击的索引
 * @param expanded 下拉框是否展开
 * @return 按钮事件
 */
fun DropdownItemClickAction(
    onClick: (Int) -> Unit,
    index: Int,
    expanded: MutableState<Boolean>
) = {
    onClick(index)
    expanded.value = false
}
