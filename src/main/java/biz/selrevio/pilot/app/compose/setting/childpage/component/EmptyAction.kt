/*
 * A singleton callback that does nothing, usable wherever an action is required.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
