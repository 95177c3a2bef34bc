/*
 * Calls onShowDeActiveInputChange with false each time, so it only ever hides that input.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

internal class HideDeActiveInputAction(
    private val onShowDeActiveInputChange: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onShowDeActiveInputChange(false)
    }

}
