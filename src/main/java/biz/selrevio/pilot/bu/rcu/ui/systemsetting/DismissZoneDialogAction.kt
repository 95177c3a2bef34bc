/*
 * Click action that hides the zone input dialog by setting the shared showZoneInputDialog state to
 * false; invoke just forwards to perform.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// 内部点击处理器类 - 关闭弹框
class DismissZoneDialogAction(
    private val showZoneInputDialog: MutableState<Boolean>
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        perform()
        return Unit
    }

    fun perform() {
        // 关闭弹框
        showZoneInputDialog.value = false
    }
}
