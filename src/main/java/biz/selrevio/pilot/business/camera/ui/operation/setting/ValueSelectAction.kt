/*
 * Binds one fixed value to onValueChange, giving a no-argument callback.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

class ValueSelectAction(
    private val onValueChange: (Int) -> Unit,
    private val value: Int
) : () -> Unit {
    override fun invoke() {
        onValueChange(value)
    }
}
