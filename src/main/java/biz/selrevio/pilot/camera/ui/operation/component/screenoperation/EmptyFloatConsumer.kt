/*
 * A shared callback that accepts a float and does nothing with it.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

/**
 * 空回调
 */
object EmptyFloatConsumer : (Float) -> Unit {
    override operator fun invoke(float: Float) {

    }

}
