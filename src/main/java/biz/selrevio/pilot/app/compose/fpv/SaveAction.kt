/*
 * Wraps onSave as a () -> Unit object and calls it once per invoke.
 */
package biz.selrevio.pilot.app.compose.fpv

internal class SaveAction(
    private val onSave: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onSave.invoke()
    }
}
