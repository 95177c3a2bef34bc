/*
 * Sets the expanded state to false, so a menu reading that state closes.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * 收起菜单的回调
 * 
 * 将expanded MutableState设为false，收起选择菜单
 */
class CollapseMenuAction(
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
