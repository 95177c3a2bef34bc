/*
 * Provides a search icon as one shared composable lambda for an icon slot.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

internal val searchIcon =
    composableLambdaInstance(
        -1755095175, false,
        @Composable
        {
            // With no content description, accessibility depends on the enclosing control.
            Icon(painterResource(R.drawable.ic_search), null)
        }
    )
