/*
 * A shared no-op callback: invoking it does nothing and keeps no state.
 */
package biz.selrevio.pilot.app.compose.fpv

object EmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}
