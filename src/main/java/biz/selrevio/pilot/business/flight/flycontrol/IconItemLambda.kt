/*
 * Composable that draws IconItem with values captured at construction. Setting is a plain value,
 * so later edits show only in a new instance.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting

class IconItemLambda(
    private val iconRes: Int?,
    private val rotation: Int,
    private val setting: OsdInfoSetting,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconItem(
            iconRes = iconRes,
            rotation = rotation,
            setting = setting
        )
    }
}
