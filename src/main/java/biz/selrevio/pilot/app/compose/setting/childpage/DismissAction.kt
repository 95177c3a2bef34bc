/*
 * Forwards each invocation to dismissCallback and adds no behaviour of its own.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

internal class DismissAction(
    private val dismissCallback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        dismissCallback()
    }

}
