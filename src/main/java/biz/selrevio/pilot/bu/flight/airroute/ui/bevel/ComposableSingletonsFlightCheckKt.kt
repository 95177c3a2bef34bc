/*
 * Keeps one parameterless icon lambda and five RowScope text lambdas, each rendering one resource;
 * the receiver type lets the text lambdas fill slots declared as RowScope content, such as the
 * content of a Material3 button. Each is a single instance stored in the object.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

// Shared, capture-free lambdas of the flight check: an exit icon and button labels.
object ComposableSingletonsFlightCheckKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_exit),
            contentDescription = null
        )
    }
    /**
     * The RowScope receiver is available to the Text but not used; it only fixes the lambda's
     * type.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.mission_step_upload)
        )
    }
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel)
        )
    }
    internal val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.mission_step_execute)
        )
    }
    /**
     * lambda-5 and lambda-6 render the same re_upload string as two distinct instances.
     */
    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.re_upload)
        )
    }
    internal val `lambda-6`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.re_upload)
        )
    }
}
