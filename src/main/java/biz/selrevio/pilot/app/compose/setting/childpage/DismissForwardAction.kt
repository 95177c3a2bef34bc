/*
 * Forwards a dismiss event to the supplied callback without adding any logic of its own.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import kotlin.jvm.internal.Lambda

/**
 * 转发关闭事件的回调
 * 
 * 将对话框的关闭事件转发给外部提供的dismissCallback
 */
class DismissForwardAction(
    private val dismissCallback: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        dismissCallback.invoke()
    }
}
