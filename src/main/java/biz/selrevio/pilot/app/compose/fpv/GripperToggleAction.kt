/*
 * Each call flips gripper visibility and forces the hook hidden. For example, true and true become
 * false and false.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

/**
 * 切换夹爪控件的显示 / 隐藏，并隐藏挂钩控件
 */
class GripperToggleAction(
    private val showGripper: MutableState<Boolean>,
    private val showGripperHook: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showGripper.value = !showGripper.value
        showGripperHook.value = false
    }
}
