/*
 * Passes each checked value unchanged to the wrapped onCheckedChange function.
 */
package biz.selrevio.pilot.business.camera.ui.file

/**
 * 选中状态变化事件转发
 */
class CheckedChangeForwarder(val onCheckedChange: (Boolean) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onCheckedChange.invoke(p1)
    }
}
