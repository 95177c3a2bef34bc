/*
 * Provides the fence-editing action icons as top-level composable lambdas built once with
 * composableLambdaInstance. Every caller passes the same lambda object into an icon slot instead
 * of creating a new one on each composition.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * The integer is the key the runtime uses to identify this lambda's group, and the false argument
 * sets it as untracked.
 */
internal val saveIcon =
    composableLambdaInstance(
        -405037009, false,
        @Composable
        {
            // A null content description marks the icon as decorative to accessibility services,
            // so the enclosing button must supply the label.
            Icon(painterResource(R.drawable.ic_route_save), null)
        }
    )

internal val abandonIcon =
    composableLambdaInstance(
        1108840408,
        false,
        @Composable
        {
            Icon(painterResource(R.drawable.ic_route_abandon), null)
        }
    )

internal val cleanIcon =
    composableLambdaInstance(
        1339471645,
        false,
        @Composable
        {
            Icon(painterResource(R.drawable.ic_map_clean), null)
        }
    )

internal val deleteIcon =
    composableLambdaInstance(
        -1356823546,
        false,
        @Composable
        {
            Icon(painterResource(R.drawable.ic_air_route_delete), null)
        }
    )
