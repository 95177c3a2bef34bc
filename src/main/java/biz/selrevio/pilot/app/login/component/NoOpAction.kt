/*
 * Stateless single instance whose invoke does nothing, usable wherever a callback is required.
 */
package biz.selrevio.pilot.app.login.component

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
