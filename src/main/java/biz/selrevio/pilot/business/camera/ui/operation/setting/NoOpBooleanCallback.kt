package biz.selrevio.pilot.business.camera.ui.operation.setting

// Callback that ignores the result it is given
object NoOpBooleanCallback : Function1<Boolean, Unit> {
    /**
     * A shared singleton, so passing it allocates nothing.
     */
    override fun invoke(value: Boolean) {
    }
}
