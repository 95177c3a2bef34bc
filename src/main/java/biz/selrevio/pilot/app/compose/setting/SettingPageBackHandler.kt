/*
 * Back handler that reports the page stay time to analytics and then runs onBack; onBack runs
 * whether or not the event is sent.
 */
package biz.selrevio.pilot.app.compose.setting

import biz.selrevio.pilot.app.viewmodels.analytics
import biz.selrevio.pilot.business.common.intent.http.trackEvent
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent

class SettingPageBackHandler(
    private val appSettingViewModel: AppSettingViewModel,
    private val onBack: () -> Unit,
    private val pageEnterTime: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        // An entry time of zero or less skips the event; the stay duration is whole seconds by
        // integer division, so 125900 ms elapsed gives 125.
        if (pageEnterTime.value > 0L) {
            val stayDuration = (System.currentTimeMillis() - pageEnterTime.value) / 1000
            val eventType = AppEvent.EventType.SETTING_CHANGED.value
            val event = AppEvent.AnalyticsEvent(
                AppEvent.AnalyticsEvent.Result.SUCCESS,
                params = mapOf(
                    "settingCategory" to "page_usage",
                    "settingKey" to "setting_page_visit",
                    "stayDuration" to stayDuration
                )
            )
            appSettingViewModel.analytics.trackEvent(event, eventType)
        }
        onBack.invoke()
    }
}
