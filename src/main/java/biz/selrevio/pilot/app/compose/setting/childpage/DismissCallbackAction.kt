/*
 * Wraps dismissCallback so it can be passed as its own function object.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

class DismissCallbackAction(
    private val dismissCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissCallback.invoke()
    }
}
