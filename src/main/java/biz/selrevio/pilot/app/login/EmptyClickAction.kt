/*
 * A shared no-argument callback whose invoke does nothing each time it is called.
 */
package biz.selrevio.pilot.app.login

// 空操作
object EmptyClickAction : () -> Unit {
    override fun invoke() { }
}
