/*
 * Click action that opens the zone input dialog by setting showZoneInputDialog to true;
 * DismissZoneDialogAction sets the same kind of state back to false.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// 内部点击处理器类 - 显示弹框
class ShowZoneDialogAction(
    private val showZoneInputDialog: MutableState<Boolean>
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        perform()
        return Unit
    }

    fun perform() {
        // 显示弹框
        showZoneInputDialog.value = true
    }
}
