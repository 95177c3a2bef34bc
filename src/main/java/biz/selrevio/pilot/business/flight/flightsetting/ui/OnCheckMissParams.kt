/*
 * Ends an in-progress step by hiding the doing dialog, then opens one of two follow-up dialogs
 * depending on whether any parameters are missing. It only sets the chosen dialog's state to true
 * and never resets the other one.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 检查缺失参数的回调函数
 *
 * @param showDoingDialog 控制[showDoingDialog]显示状态的可变状态
 * @param missParamList 缺失参数列表的状态
 * @param showCompareParamDialog 控制[showCompareParamDialog]比较参数对话框显示状态的可变状态
 * @param showMissParamTipDialog 控制参数缺失提示对话框显示状态的可变状态
 */
class OnCheckMissParams(
    private val showDoingDialog: MutableState<Boolean>,
    private val missParamList: State<SnapshotStateList<String>>,
    private val showCompareParamDialog: MutableState<Boolean>,
    private val showMissParamTipDialog: MutableState<Boolean>,
) : () -> Unit {

    /**
     * The list is read at call time. An empty list opens the comparison dialog, while one or more
     * missing names open the tip dialog.
     */
    override fun invoke() {
        // 关闭正在执行对话框
        showDoingDialog.value = false

        // 检查是否有缺失的参数
        if (missParamList.value.isEmpty()) {
            // 没有缺失参数，显示参数比较对话框
            showCompareParamDialog.value = true
        } else {
            // 存在缺失参数，显示参数缺失提示对话框
            showMissParamTipDialog.value = true
        }
    }
}
