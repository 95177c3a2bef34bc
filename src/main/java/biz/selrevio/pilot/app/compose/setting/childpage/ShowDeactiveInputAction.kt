/*
 * A no-argument action that always calls onShowDeActiveInputChange with true and never with false.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

class ShowDeactiveInputAction(
    private val onShowDeActiveInputChange: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onShowDeActiveInputChange.invoke(true)
    }
}
