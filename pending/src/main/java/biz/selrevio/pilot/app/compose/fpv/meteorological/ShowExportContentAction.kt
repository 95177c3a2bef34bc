/*
 * Selects the Export settings tab before turning settings mode on.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class ShowExportContentAction(
    private val config: MeteorologicalState,
) : () -> Unit {
    override fun invoke() {
        config.onSettingsTabChange.invoke(ContentTab.Export)
        config.onSettingsModeChange.invoke(true)
    }
}
