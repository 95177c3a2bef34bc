/*
 * Groups eleven composable lambdas in one object so each instance is created once and shared by
 * every reader. Seven draw icons and four show text read from string resources; two of the texts
 * carry a RowScope receiver and two take no receiver.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.reebot.unigcs.R

object ComposableSingletonsAirRouteOperationKt {

    /**
     * ImageVector.vectorResource parses the drawable as a vector, so ic_pip_min and
     * ic_pip_map_scale must be vector drawables; the other icons here use painterResource, which
     * also accepts bitmaps.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_pip_min),
            contentDescription = null,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_pip_map_scale),
            contentDescription = null,
        )
    }


    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_air_route),
            contentDescription = null,
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_route_clear),
            contentDescription = "clear",
        )
    }

    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_route_exit),
            contentDescription = "exit",
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_download),
            contentDescription = "download",
        )
    }

    /**
     * Unlike the matching labels in ComposableSingletonsAirRouteMapViewKt, no style is set, so
     * Text falls back to the current LocalTextStyle.
     */
    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.confirm),
        )
    }

    internal val lambda_8: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
        )
    }

    internal val lambda_9: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_attention),
            contentDescription = null,
        )
    }

    /**
     * With no RowScope receiver, this and lambda_11 fit slots that take a plain composable, unlike
     * the RowScope labels above.
     */
    internal val lambda_10: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.title_exit_clear_mission),
        )
    }

    internal val lambda_11: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.exit_clear_mission_content),
        )
    }
}
