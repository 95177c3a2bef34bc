/*
 * Calls onMoreClicked when one was given; with null, invoke does nothing.
 */
package biz.selrevio.pilot.app.compose.topbar

class MoreClickHandler(private val onMoreClicked: (() -> Unit)?) : Function0<Unit> {

    override fun invoke() {
        onMoreClicked?.invoke()
    }
}
