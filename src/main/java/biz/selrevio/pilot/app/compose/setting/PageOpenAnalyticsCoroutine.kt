/*
 * Runs when the settings page opens. It first records the entry time, and then sends one analytics
 * event with the page name setting_main under the SETTING_PAGE_OPEN event type.
 */
package biz.selrevio.pilot.app.compose.setting

import biz.selrevio.pilot.app.viewmodels.analyticsReporter
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the time the settings page was entered and reports the page-open analytics event.
 */
class PageOpenAnalyticsCoroutine(
    private val viewModel: AppSettingViewModel,
    private val pageEnterTime: MutableState<Long>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The time is written before the report call, so it is already set even if the report
        // suspends or throws. The scope argument is not used.
        pageEnterTime.value = System.currentTimeMillis()
        viewModel.analyticsReporter.report(
            AppEvent.AnalyticsEvent(
                AppEvent.AnalyticsEvent.Result.SUCCESS, null, mapOf("pageName" to "setting_main")
            ),
            AppEvent.EventType.SETTING_PAGE_OPEN.value
        )
    }
}
