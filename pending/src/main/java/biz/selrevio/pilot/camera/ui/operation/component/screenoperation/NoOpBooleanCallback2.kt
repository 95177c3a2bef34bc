/*
 * A stateless singleton Boolean callback that ignores its argument entirely.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

/**
 * Boolean 缺省回调占位：不做任何预设动作。
 */
internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
