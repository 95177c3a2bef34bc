/*
 * Drag callback that forwards the new value to onUpdate and ignores the velocity.
 */
package biz.selrevio.pilot.ui.common.component

class SliderDragCallback(
    private val onUpdate: (Float) -> Unit,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        onUpdate(value)
    }
}
