/*
 * Stateless single instance whose invoke has an empty body, with no effect at all.
 */
package biz.selrevio.pilot.app.login.component

object NoOpCallback : () -> Unit {

    override fun invoke() {
    }
}
