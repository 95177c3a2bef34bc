/*
 * Each invocation builds a new TerrainListener bound to the given view model.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

internal class SettingsStoreObserver(
    private val modelRef: FlyControlViewModel,
) : () -> TerrainListener {
    override fun invoke(): TerrainListener = TerrainListener(modelRef)
}
