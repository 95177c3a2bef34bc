package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit; nothing describes its body, so this is
 * the plainest form its call site, FpvViewModel.restartReportJob, implies): sends the stored
 * remote ID reports once, with isReporting set while it runs.
 */
internal class ReportJob(
    private val viewModel: FpvViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isReporting = true
        try {
            viewModel.retryPendingRidReports()
        } finally {
            viewModel.isReporting = false
        }
    }
}
