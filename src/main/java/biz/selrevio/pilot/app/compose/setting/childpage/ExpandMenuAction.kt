/*
 * Sets the expanded state to true, so a menu reading that state opens.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * 展开菜单的回调
 * 
 * 将expanded MutableState设为true，展开选择菜单
 */
class ExpandMenuAction(
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
