/*
 * Gives the route-name, height-mode and take-picture-mode label lambdas fixed names; each field
 * holds the shared top-level instance rather than a new lambda.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.Composable

// Cached composable lambdas for the tilt setting labels
internal object ComposableSingletonsTiltSetting {

    internal val `lambda-1`: @Composable () -> Unit =
        TiltSettingRouteNameLabel

    internal val `lambda-2`: @Composable () -> Unit =
        TiltSettingHeightModeLabel

    internal val `lambda-3`: @Composable () -> Unit =
        TiltSettingTakePictureModeLabel
}
