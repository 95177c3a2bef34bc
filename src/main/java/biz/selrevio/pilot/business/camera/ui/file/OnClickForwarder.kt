/*
 * Calls the wrapped onClick function each time it is invoked.
 */
package biz.selrevio.pilot.business.camera.ui.file

/**
 * 点击事件转发
 */
class OnClickForwarder(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
