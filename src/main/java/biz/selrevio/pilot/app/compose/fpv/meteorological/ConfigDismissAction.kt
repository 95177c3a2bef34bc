/*
 * Wraps a panel config as a no-argument callback that switches settings mode off.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class ConfigDismissAction(
    private val config: PanelConfig,
) : () -> Unit {
    override fun invoke() {
        config.onSettingsModeChange(false)
    }
}
