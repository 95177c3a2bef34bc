/*
 * Holds the app module's event definitions: versioned event names, a payload type for one event,
 * and the module name in MODULE.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

class AppEvent {

    enum class EventType(val value: String) {
        RTK_OPERATION("rtk_operation_v1"),
        TELEMETRY_LOG_PLAY_START("telemetry_log_play_start_v1"),
        TELEMETRY_LOG_PLAY_STOP("telemetry_log_play_stop_v1"),
        SETTING_CHANGED("setting_changed_v1"),
        SETTING_PAGE_OPEN("setting_page_open_v1"),
        QUICK_LOCKING("quick_locking_v1"),
        AIRPLANE_MODE_SWITCHING("airplane_mode_switching_v1"),
    }

    /**
     * result defaults to SUCCESS but may be null, duration stays null unless given, and params
     * defaults to an empty map.
     */
    data class AnalyticsEvent(
        val result: Result? = Result.SUCCESS,
        val duration: Long? = null,
        val params: Map<String, Any> = mapOf(),
    ) {
        enum class Result {
            SUCCESS,
            FAIL,
        }
    }

    companion object {
        const val MODULE = "app"
    }
}
