/*
 * Click handler that forwards each call unchanged to the captured onTLogClick callback.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

internal class TLogClickForwarder(private val onTLogClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onTLogClick.invoke()
    }
}
