/*
 * Holds row-scoped button content that shows the correct label in the small label style, padded 8
 * dp on its end side so it keeps a gap from whatever follows it in the row.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

val CorrectButtonContent2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.flight_correct),
            modifier = Modifier.padding(end = 8.dp),
            style = MaterialTheme.typography.labelSmall
        )
}
