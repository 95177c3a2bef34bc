/*
 * Callback for one map-type entry. It passes that entry's map type to the handler, then sets
 * expand to false.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class MapTypeSelectAction(
    private val onMapType: (MapType) -> Unit,
    private val mapTypeData: MapTypeData,
    private val expand: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onMapType.invoke(mapTypeData.mapType)
        expand.value = false
    }
}
