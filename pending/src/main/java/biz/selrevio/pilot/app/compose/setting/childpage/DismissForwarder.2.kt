package biz.selrevio.pilot.app.compose.setting.childpage

internal class DismissForwarder(private val dismissCallback: () -> Unit) : () -> Unit {
    /**
     * Forwards each call to dismissCallback with nothing added around it.
     */
    override fun invoke() {
        dismissCallback.invoke()
    }
}
