package biz.selrevio.pilot.business.camera.ui.file

class ActionForwarder(val onClick: callbacks.NoArgAction<Unit>) : callbacks.NoArgAction<Unit> {
    /**
     * Forwards each invoke call to the wrapped action unchanged.
     */
    override fun invoke() {
        onClick.invoke()
    }

}
