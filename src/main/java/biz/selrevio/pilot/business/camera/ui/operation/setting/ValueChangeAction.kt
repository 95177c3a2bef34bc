/*
 * Zero-argument action that calls the given callback with the fixed value it was built with.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

class ValueChangeAction(
    private val onValueChange: (Int) -> Unit,
    private val value: Int
) : Function0<Unit> {

    override operator fun invoke() {
        onValueChange(value)
    }
}
