/*
 * Renders the detail-size drag handle by forwarding the width and height in dp, both change
 * callbacks and the density to DragHandle.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composable
import unit.Density

@Composable internal fun DetailSizeContent2(detailWidthDp: Float, detailHeightDp: Float, onDetailWidthChange: (Float) -> Unit, onDetailHeightChange: (Float) -> Unit, density: Density) = DragHandle(detailWidthDp, detailHeightDp, onDetailWidthChange, onDetailHeightChange, density)
