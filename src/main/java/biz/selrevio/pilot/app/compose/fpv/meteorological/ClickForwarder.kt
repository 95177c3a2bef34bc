/*
 * Wraps a callback so that invoking this object just calls onClick.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class ClickForwarder(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
