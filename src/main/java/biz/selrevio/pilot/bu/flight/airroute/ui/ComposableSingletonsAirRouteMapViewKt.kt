/*
 * Keeps twelve composable lambdas as fields of one object, so each is built once and the same
 * instance is handed out on every read. Ten draw drawable icons through painterResource, and two
 * render localized labels in the labelSmall text style. Nothing is shared between them and they
 * can be read in any order; each resolves its resource only when invoked inside a composition.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.reebot.unigcs.R

object ComposableSingletonsAirRouteMapViewKt {

    /**
     * A null content description marks the icon as decorative, so accessibility services give it
     * no label; the same holds for every icon in this object that passes null.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_air_route),
            contentDescription = null,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_map_locate),
            contentDescription = null,
        )
    }

    /**
     * The RowScope receiver lets this label fill a content slot that lays its children out in a
     * row, as Material 3 buttons take; labelSmall is read from the surrounding MaterialTheme.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            style = MaterialTheme.typography.labelSmall,
        )
    }


    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.confirm),
            style = MaterialTheme.typography.labelSmall,
        )
    }

    /**
     * A fixed literal, not a string resource, is what accessibility services announce for this
     * icon; lambda_6, lambda_7 and lambda_9 follow the same pattern.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_route_clear),
            contentDescription = "clear",
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_route_exit),
            contentDescription = "exit",
        )
    }

    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_download),
            contentDescription = "download",
        )
    }

    internal val lambda_8: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_fence_upload),
            contentDescription = null,
        )
    }

    internal val lambda_9: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_fence_delete),
            contentDescription = "delete",
        )
    }

    internal val lambda_10: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_fence_download),
            contentDescription = null,
        )
    }

    internal val lambda_11: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_air_route_delete),
            contentDescription = null,
        )
    }

    internal val lambda_12: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_map_type),
            contentDescription = null,
        )
    }
}
