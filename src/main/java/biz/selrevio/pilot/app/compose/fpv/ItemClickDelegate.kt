/*
 * Forwards each invocation to the wrapped itemClick callback, adding nothing.
 */
package biz.selrevio.pilot.app.compose.fpv

/**
 * item 点击委托。
 */
class ItemClickDelegate(
    private val itemClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        itemClick.invoke()
    }
}
