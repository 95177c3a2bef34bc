/*
 * Shared, stateless button content that shows the flight_write string resource as Text, resolved
 * through the current composition's configuration.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

object WriteButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text(text = stringResource(id = R.string.flight_write))
    }
}
