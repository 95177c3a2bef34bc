/*
 * A singleton callback whose invoke has no effect, for action slots that need none.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
