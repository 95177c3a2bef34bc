/*
 * Float callback that ignores its argument, for use where a handler is required.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

object NoOpFloatCallback : (Float) -> Unit {
    override fun invoke(v: Float) {}
}
