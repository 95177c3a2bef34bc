/*
 * Calls the reset callback with true and null on each invocation.
 */
package biz.selrevio.pilot.business.camera.ui.setting

// 文件: ResetAction.kt
class ResetAction(
    private val resetCallback: (Boolean, Any?) -> Unit,
) : () -> Unit {

    override fun invoke() {
        resetCallback(true, null)
    }
}
