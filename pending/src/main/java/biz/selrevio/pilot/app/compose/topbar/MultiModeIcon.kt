/*
 * Draws a 14 dp clickable row holding one icon, chosen from the fields of a
 * MultiInterconnectionReport. A click runs ShowTooltipAction, built from the given coroutine scope
 * and tooltip state. To pick the icon, report.a is first turned into a case number. Each case then
 * checks either report.d against DualCtlStatus.OPEN or report.c against an RcReplayControlStatus
 * value, and chooses the gray, half or green drawable.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import biz.selrevio.protocol.bu.rcu.DualCtlStatus
import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport
import biz.selrevio.protocol.bu.rcu.RcReplayControlStatus
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class MultiModeIcon(
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState,
    private val report: MultiInterconnectionReport
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .size(14.dp)
                .clickable(onClick = ShowTooltipAction(scope, tooltipState)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val mode = report.a
            // A null report.a maps to -1 and draws gray. Otherwise the ordinal is shifted by one,
            // so the first enum constant is case 1 and the fourth is case 4. Any later constant
            // falls to the empty else and leaves the row without an icon.
            when (if (null == mode) -1 else mode.ordinal + 1) {
                -1 -> Image(painterResource(R.drawable.ic_rc_multi_control_gray), null)
                // Cases 1 and 2 differ only when report.d is not OPEN: case 1 then shows green and
                // case 2 gray. With OPEN, both show the half icon.
                1 -> if (report.d === DualCtlStatus.OPEN) {
                    Image(painterResource(R.drawable.ic_rc_multi_control_half), null)
                } else {
                    Image(painterResource(R.drawable.ic_rc_multi_control_green), null)
                }

                2 -> if (report.d === DualCtlStatus.OPEN) {
                    Image(painterResource(R.drawable.ic_rc_multi_control_half), null)
                } else {
                    Image(painterResource(R.drawable.ic_rc_multi_control_gray), null)
                }

                // Cases 3 and 4 ignore report.d and show green only when report.c matches their
                // own control status, MAIN_CONTROL for 3 and VICE_CONTROL for 4.
                3 -> if (report.c === RcReplayControlStatus.MAIN_CONTROL) {
                    Image(painterResource(R.drawable.ic_rc_multi_control_green), null)
                } else {
                    Image(painterResource(R.drawable.ic_rc_multi_control_gray), null)
                }

                4 -> if (report.c === RcReplayControlStatus.VICE_CONTROL) {
                    Image(painterResource(R.drawable.ic_rc_multi_control_green), null)
                } else {
                    Image(painterResource(R.drawable.ic_rc_multi_control_gray), null)
                }

                else -> {}
            }
        }
    }
}
