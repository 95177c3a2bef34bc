/*
 * Function object that forwards each invocation to the wrapped dismissCallback.
 */
package biz.selrevio.pilot.ui.common.component

class DismissAction(private val dismissCallback: () -> Unit) : () -> Unit {
    override fun invoke() = dismissCallback()
}
