/*
 * Float callback with an empty body, so every value passed in is discarded.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

object NoOpFloatAction : (Float) -> Unit {
    override fun invoke(value: Float) {
    }
}
