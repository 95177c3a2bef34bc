/*
 * Provides fence-setting field labels as shared composable lambdas, each resolving its string
 * resource only when composed.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * These labels fit slots that take a no-argument composable, such as a text field label, and
 * stringResource reads the current configuration, so a locale change updates them.
 */
internal val fenceNameLabel =
    composableLambdaInstance(
        -1715014942, false,
        @Composable
        {
            Text(text = stringResource(R.string.fence_name))
        }
    )

internal val fenceModeLabel =
    composableLambdaInstance(
        1273355532, false,
        @Composable
        {
            Text(text = stringResource(R.string.fence_mode))
        }
    )

internal val fenceActionLabel =
    composableLambdaInstance(
        -283537675, false,
        @Composable
        {
            Text(text = stringResource(R.string.fence_action))
        }
    )
