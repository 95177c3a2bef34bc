/*
 * Function object that forwards each invocation to onDismiss and adds nothing else.
 */
package biz.selrevio.pilot.gnss.ui

internal class DismissCallbackWrapper(
    private val onDismiss: Function0<Unit>,
) : Function0<Unit> {

    override fun invoke() {
        onDismiss.invoke()
    }
}
