/*
 * Sets showAddCustomWarnDialog to true, so the dialog that reads this state opens.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * 显示添加自定义警告对话框的回调
 * 
 * 将showAddCustomWarnDialog MutableState设为true
 */
class ShowWarnDialogAction(
    private val showAddCustomWarnDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showAddCustomWarnDialog.value = true
    }
}
