package biz.selrevio.pilot.camera.ui.component

/** Callback that does nothing. */
object EmptyAction : () -> Unit {
    /**
     * Left empty on purpose. Use it where a non-null callback is required but nothing should
     * happen.
     */
    override fun invoke() {
    }
}
