/*
 * Shared placement lambda that places nothing in the given PlacementScope.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.ui.layout.Placeable

object EmptyLayoutBlock : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        // Do nothing
    }
}
