/*
 * Builds the rows of a dropdown menu of vehicle type names for one mission, as a composable
 * function object taking a scope, a Composer and change flags. When the mission's route is a
 * WayPointRoute and any of its waypoints has an action with the NAV_LAND command, only the first
 * name is listed; otherwise every name in mavTypeArray is. Picking a row stores its index in the
 * shared mavTypeIndex, closes the menu through the shared expanded flag and starts the saveFile
 * launcher with a suggested file name.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointRoute
import org.slf4j.helpers.g_2
import x5.ub_2

class MavTypeMenuContent(
    private val mission: Mission2,
    private val mavTypeArray: Array<String>,
    private val mavTypeIndex: MutableIntState,
    private val expanded: MutableState<Boolean>,
    private val saveFile: ManagedActivityResultLauncher<String, *>
) : (h0_2, Composer, Int) -> Unit {

    override fun invoke(dropdownScope: h0_2, composer: Composer, changed: Int) {
                            // Skip recomposition when nothing changed
                            if ((changed and 0x51.toByte().toInt()) == 16 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return
                            }
                            // A waypoint route containing a landing command only offers the first vehicle type
                            val mavTypeList = if (mission.route is WayPointRoute && (mission.route as WayPointRoute).items.any { item ->
                                    item.actions.firstOrNull { action -> action.command == ub_2.NAV_LAND.value } != null
                                }) {
                                // Keeps only position 0, so a route that lands can only pick the
                                // first type and get the Multirotor file prefix.
                                mavTypeArray.toList().subList(0, 1)
                            } else {
                                mavTypeArray.toList()
                            }
                            mavTypeList.forEachIndexed { index, item ->
                                g_2.v(
                                    q3_2.w(Modifier, 100f, 0f, 2),
                                    null,
                                    item,
                                    0L,
                                    {
                                        // The index is the row's position in the shown list; it
                                        // matches the array position because the shortened list
                                        // also starts at 0.
                                        mavTypeIndex.intValue = index
                                        expanded.value = false
                                        // Only index 0 maps to Multirotor; any other index, such
                                        // as 1 or 2, gives VTOL_FixedWing, so a pick of index 0 at
                                        // time t suggests Multirotor_t.waypoints.
                                        val wayFileName = (if (index == 0) {
                                            "Multirotor"
                                        } else {
                                            "VTOL_FixedWing"
                                        }) + "_${System.currentTimeMillis()}.waypoints"
                                        // The name is the launcher's input; the millisecond
                                        // timestamp keeps names from exports made at different
                                        // moments apart.
                                        saveFile.launch(wayFileName)
                                    },
                                    composer,
                                    6,
                                    10
                                )
                            }
                        }
}
