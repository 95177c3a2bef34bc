/*
 * Lays out the parameter comparison dialog as one vertical column: a title, a progress row for
 * writing parameters, the scrolling list of compared parameters, and a bottom row with the dismiss
 * and write buttons beside the check-all box. The title, list and bottom row share the column
 * height by weights 1, 7 and 2, while the progress row and spacer keep their natural size. Button
 * clicks and checkbox changes reach the supplied callbacks through small wrapper objects.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R
import widget.AppSettingScreens

/**
 * Body of the param compare dialog.
 *
 * Emits the title, the write progress row, a LazyColumn of [paramList],
 * and a row with the dismiss and write buttons and the check-all box.
 */
class ParamCompareDialogContent(
    private val paramList: SnapshotStateList<*>,
    private val dirty: Int,
    private val writeProgress: Float,
    private val onDismiss: () -> Unit,
    private val writeCallback: () -> Unit,
    private val checkAll: MutableState<Boolean>,
    private val checkedAllCallback: (Boolean) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Padding of 20.dp on every side comes before fillMaxWidth, so the content is 40.dp
        // narrower than the dialog body.
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.padding(20.dp).fillMaxWidth(),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // Weight 1 of 10: with 500.dp left after the progress row and spacer, the title gets
            // 50.dp, the list 350.dp and the button row 100.dp.
            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(R.string.flight_param_compare),
                modifier = androidx.compose.ui.Modifier.padding(bottom = 10.dp).weight(1f),
                style = androidx.compose.material3.MaterialTheme.typography.titleSmall
            )
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.Text(
                    text = androidx.compose.ui.res.stringResource(R.string.flight_write_progress),
                    style = androidx.compose.material3.MaterialTheme.typography.labelSmall
                )
                androidx.compose.foundation.layout.Spacer(
                    androidx.compose.ui.Modifier.width(10.dp)
                )
                // The lambda returns the captured writeProgress, a fraction from 0f (empty) to 1f
                // (full); a new value only shows after this content is rebuilt with it.
                androidx.compose.material3.LinearProgressIndicator(
                    progress = { writeProgress },
                    modifier = androidx.compose.ui.Modifier.height(15.dp),
                    color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                    trackColor = Color.Gray,
                    strokeCap = StrokeCap.Butt
                )
            }
            androidx.compose.foundation.layout.Spacer(
                androidx.compose.ui.Modifier.size(5.dp)
            )
            val checkAllText = androidx.compose.ui.res.stringResource(R.string.flight_check_all)
            // Read during composition, so changing checkAll redraws this content with the new
            // checkbox state.
            val checkedAllValue = checkAll.value == true
            // Each compared entry is emitted by ParamCompareListContent; the list fills the width
            // and takes 7 of the 10 weight parts.
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().weight(7f),
                content = ParamCompareListContent(paramList)
            )
            // Fixed at 300.dp wide; the top padding sits inside the weighted height, so the
            // buttons start 20.dp below the list.
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.width(300.dp).weight(2f).padding(top = 20.dp)
            ) {
                androidx.compose.material3.Button(
                    onClick = DismissForwarder(onDismiss)::invoke,
                    modifier = androidx.compose.ui.Modifier.widthIn(min = 100.dp),
                    content = FlightSettingComposableLambdas.itemComposable3
                )
                // Takes the width left over in the 300.dp row, pushing the write button and the
                // checkbox to the right end.
                androidx.compose.foundation.layout.Spacer(
                    androidx.compose.ui.Modifier.weight(1f)
                )
                androidx.compose.material3.Button(
                    onClick = InvokeWriteCallback(writeCallback)::invoke,
                    modifier = androidx.compose.ui.Modifier.widthIn(min = 100.dp),
                    content = FlightSettingComposableLambdas.itemComposable4
                )
                androidx.compose.foundation.layout.Spacer(
                    androidx.compose.ui.Modifier.size(20.dp)
                )
                // The check-all text was resolved above; the change handler receives both
                // checkedAllCallback and checkAll.
                AppSettingScreens.LabeledCheckbox(
                    checkAllText,
                    checkedAllValue,
                    CheckAllChangeHandler(checkedAllCallback, checkAll),
                    0.5f
                )
            }
        }
    }
}
