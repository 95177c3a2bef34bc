package biz.selrevio.pilot.app.login.component

/**
 * One shared instance, so every reference is the same do-nothing callback.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
