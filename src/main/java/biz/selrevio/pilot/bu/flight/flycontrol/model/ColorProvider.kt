/*
 * Supplies the OSD font color on each call, read fresh from the setting's fontColorValue.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.model

import androidx.compose.ui.graphics.Color

class ColorProvider(private val osdInfoSetting: OsdInfoSetting) : () -> Color {
    override fun invoke(): Color {
        return Color(osdInfoSetting.fontColorValue)
    }
}
