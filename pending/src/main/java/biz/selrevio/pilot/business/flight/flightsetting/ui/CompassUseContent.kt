/*
 * Lazy-list item that draws the compass-use section: a title, then three checkbox and label pairs
 * spread across one row. Each checkbox shows the value of one of the three State<Boolean> fields,
 * and a toggle goes to a CompassUseNCheckedChange callback built around the shared view model. The
 * item writes no state itself, so a check mark only changes after the matching State value
 * changes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R

/**
 * item 内容：罗盘使用标题，以及 compassUse1..3 三个勾选项（横向排成一行）。
 */
internal class CompassUseContent(
    private val compassUse1: State<Boolean>,
    private val viewModel: FlightControlSettingViewModel,
    private val compassUse2: State<Boolean>,
    private val compassUse3: State<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The LazyItemScope argument p1 is not used, and the column fills the full item width.
     */
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // SpaceEvenly only has an effect when the parent gives the column more height than its
        // children need.
        Column(
            modifier = Modifier
                .fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            // A fixed 10 dp gap sits above the title.
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.flight_compass_use_title),
                style = MaterialTheme.typography.labelMedium,
            )
            // SpaceBetween puts the first group at the start and the third at the end, with equal
            // gaps around the middle group.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                // Each group centres its 25 dp checkbox vertically against the label text so the
                // box and the text line up.
                Row(
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                ) {
                    // Reading compassUse1.value during composition subscribes the item to that
                    // State, so a change recomposes it. A new callback object is created on each
                    // recomposition.
                    Checkbox(
                        checked = compassUse1.value,
                        onCheckedChange = CompassUse1CheckedChange(viewModel),
                        modifier = Modifier.size(25.dp),
                    )
                    // The index is appended to the shared resource string with no separator, so a
                    // resource text R becomes R1.
                    Text(
                        text = stringResource(R.string.flight_use_compass_item) + '1',
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                // The second group follows the same pattern but uses compassUse2 and
                // CompassUse2CheckedChange.
                Row(
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = compassUse2.value,
                        onCheckedChange = CompassUse2CheckedChange(viewModel),
                        modifier = Modifier.size(25.dp),
                    )
                    // Same concatenation as the first label, with the character '2' appended.
                    Text(
                        text = stringResource(R.string.flight_use_compass_item) + '2',
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                // The third group uses compassUse3 and CompassUse3CheckedChange and sits at the
                // end of the row.
                Row(
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = compassUse3.value,
                        onCheckedChange = CompassUse3CheckedChange(viewModel),
                        modifier = Modifier.size(25.dp),
                    )
                    Text(
                        text = stringResource(R.string.flight_use_compass_item) + '3',
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}
