package biz.selrevio.pilot.bu.flight.airroute.map

import androidx.compose.runtime.MutableState
import mapcore.OutputMode

/**
 * Applies the chosen map type and collapses the map type menu.
 */
internal class MapTypeClickAction(
  private val onMapType: (OutputMode) -> Unit,
  private val mapTypeData: MapTypeData,
  private val expand: MutableState<Boolean>,
) : () -> Unit {
  /**
   * Applies the chosen mode first, then closes the menu by setting expand to false.
   */
  public override fun invoke() {
    onMapType.invoke(mapTypeData.mapType)
    expand.value = false
  }
}
