/*
 * Wraps a dismiss callback as a no-argument function and forwards each call to it.
 */
package biz.selrevio.pilot.business.camera.ui.setting

// 文件: DismissAction.kt
class DismissAction(
    private val dismissCallback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        dismissCallback()
    }
}
