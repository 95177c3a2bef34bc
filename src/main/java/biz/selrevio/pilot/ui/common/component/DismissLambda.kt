/*
 * Wraps onDismissCallback as a Function0 that forwards each invocation to it.
 */
package biz.selrevio.pilot.ui.common.component

class DismissLambda(
    private val onDismissCallback: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onDismissCallback()
    }
}
