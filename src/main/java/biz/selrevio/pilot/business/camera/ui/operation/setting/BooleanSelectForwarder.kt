package biz.selrevio.pilot.business.camera.ui.operation.setting

// Forwards the Boolean selection to the external selectCallback
class BooleanSelectForwarder(private val selectCallback: (Boolean) -> Unit) :
    (Boolean) -> Unit {
    override operator fun invoke(selected: Boolean) {
        // The value is passed through unchanged, and nothing is stored.
        selectCallback(selected)
    }
}
