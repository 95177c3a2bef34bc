/*
 * Stateless singleton that does nothing, for places requiring a callback.
 */
package biz.selrevio.pilot.app.compose.fpv

// 空操作动作
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
