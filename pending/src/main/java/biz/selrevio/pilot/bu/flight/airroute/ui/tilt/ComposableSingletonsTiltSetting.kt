package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.g_2

// Cached composable lambdas for the tilt setting labels
internal object ComposableSingletonsTiltSetting {

    /**
     * Each label lambda is built once when this object initializes and is reused across
     * compositions.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> =
        g_2(false, -1480107886, TiltSettingRouteNameLabel)

    internal val `lambda-2`: Function2<Composer, Int, Unit> =
        g_2(false, -643299462, TiltSettingHeightModeLabel)

    internal val `lambda-3`: Function2<Composer, Int, Unit> =
        g_2(false, 1835418204, TiltSettingTakePictureModeLabel)
}
