package biz.selrevio.pilot.bu.common.intent.http.model

/**
 * Each EventType carries its string in value, separate from the constant name. Renaming a constant
 * leaves value unchanged. The _v1 suffix belongs to the string itself.
 */
class AirRouteEvent {

    companion object {
        /**
         * This is the single module tag shared by all air-route event types here.
         */
        const val MODULE = "AirRoute"
    }

    /**
     * 航线事件类型
     */
    enum class EventType(val value: String) {
        // 航线管理
        MISSION_MANAGE("mission_manage_v1"),
        // 航点和动作编辑
        WAYPOINT_ACTION_EDIT("waypoint_action_edit_v1"),
        // 本地文件传输
        MISSION_FILE_TRANSFER("mission_file_transfer_v1"),
        // 云端同步
        MISSION_CLOUD_SYNC("mission_cloud_sync_v1"),
        // 执行航线
        MISSION_EXECUTE("mission_execute_v1"),
        // 飞到这里
        FLY_TO_HERE("fly_to_here_v1"),
        // FC上传
        MISSION_FC_UPLOAD("mission_fc_upload_v1"),
        // FC下载
        MISSION_FC_DOWNLOAD("mission_fc_download_v1"),
        // FC清除
        MISSION_FC_CLEAR("mission_fc_clear_v1"),
        // 围栏管理
        FENCE_MANAGE("fence_manage_v1"),
        // FC上传围栏
        FENCE_FC_UPLOAD("fence_fc_upload_v1"),
        // FC下载围栏
        FENCE_FC_DOWNLOAD("fence_fc_download_v1"),
        // FC清除围栏
        FENCE_FC_CLEAR("fence_fc_clear_v1"),
        // 航线操作失败
        MISSION_OPERATION_FAILED("mission_operation_failed_v1"),
        // 围栏操作失败
        FENCE_OPERATION_FAILED("fence_operation_failed_v1"),
        // 同步失败
        SYNC_FAILED("sync_failed_v1")
    }

    /**
     * 分析事件数据
     * @param result 事件结果
     * @param duration 事件耗时
     * @param params 额外参数
     */
    data class AnalyticsEvent(
        val result: Result? = null,
        val duration: Long? = null,
        val params: Map<String, Any?> = emptyMap()
    ) {
        /** The form AirRouteLibViewModel builds: a result with its parameters. */
        constructor(result: Result?, parameters: Map<String, Any?>) : this(result, null, parameters)

        companion object {
            /** The form WayPointViewModel builds: the parameters under `data`. */
            operator fun invoke(result: Result? = null, data: Map<String, Any?>): AnalyticsEvent =
                AnalyticsEvent(result, null, data)
        }

        /**
         * 事件结果
         */
        enum class Result {
            /**
             * AnalyticsEvent.result defaults to null, so an event may carry no outcome at all.
             */
            SUCCESS,
            FAIL
        }
    }
}
