/*
 * A stateless singleton Float callback that ignores its argument entirely.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

/**
 * Float 缺省回调占位：不做任何动作。
 */
internal object NoOpFloatCallback : (Float) -> Unit {
    override fun invoke(value: Float) {}
}
