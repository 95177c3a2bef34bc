/*
 * Wraps the resetParameter lambda as a callback object that forwards each call unchanged.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

class ResetParameterAction(
    private val resetParameter: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        resetParameter()
    }
}
