/*
 * Wraps a click lambda so invoking this object simply runs it.
 */
package biz.selrevio.pilot.app.compose.setting

class ClickForwarderAction(
    private val onClick: () -> Unit
): () -> Unit {

    override fun invoke() = onClick()
}
