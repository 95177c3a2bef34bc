/*
 * Keeps a MultiInterconnectionReport and, when invoked as a composable, renders
 * MultiInterconnectionPanel for that report.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composable
import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport

internal class MultiInterconnectionWrapper(
    private val report: MultiInterconnectionReport
) {
    @Composable
    operator fun invoke() {
        MultiInterconnectionPanel(report)
    }
}
