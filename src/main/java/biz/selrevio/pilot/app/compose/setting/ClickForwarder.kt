/*
 * Wraps a no-argument callback as a Function0 and forwards each invoke to it unchanged.
 */
package biz.selrevio.pilot.app.compose.setting

class ClickForwarder(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
    }
}
