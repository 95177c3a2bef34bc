/*
 * Selects the DisplayContent settings tab first, then turns settings mode on.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class ShowDisplayContentAction(
    private val config: MeteorologicalState,
) : () -> Unit {
    override fun invoke() {
        config.onSettingsTabChange.invoke(ContentTab.DisplayContent)
        config.onSettingsModeChange.invoke(true)
    }
}
