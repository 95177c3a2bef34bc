/*
 * Connects an air-route library screen to local mission storage and the cloud mission API, and
 * records analytics for cloud sync results. Local edits go straight to the repository, whose
 * mission state flow is exposed unchanged. Each cloud call runs in a viewModelScope coroutine and
 * hands MissionApi a success lambda and a failure lambda. For list and upload, those lambdas
 * report an analytics event first and then call the caller's callback. A preference collector
 * started in init keeps the speed unit flow in step with the stored setting.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.business.common.intent.http.MissionApi
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2Dto
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import biz.selrevio.pilot.preferences.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logfile.SpeedUnit

class AirRouteLibViewModel(
    private val repository: AirRouteRepository,
    private val missionApi: MissionApi,
    private val userPreferencesRepository: AppPreferences,
    private val eventReportHandle: EventReportHandle,
) : ViewModel() {
    val missionFlow = repository.missionStateFlow
    /**
     * Holds SpeedUnit.MS until the collector in init emits the first stored value. Only this class
     * writes to it.
     */
    private val _speedUnitFlow = MutableStateFlow(SpeedUnit.MS)
    /**
     * The read-only view is built on first access, and every later access returns that same
     * wrapper.
     */
    val speedUnitFlow by lazy { _speedUnitFlow.asStateFlow() }

    init {
        // Stored preference value is the index of the speed unit
        viewModelScope.launch {
            // This collector lives as long as viewModelScope, so each preference change emits
            // again. The stored Int is used as an index into SpeedUnit.entries: 0 maps to the
            // first entry, and a value outside the entries range throws inside this coroutine.
            userPreferencesRepository.speechConfigFlow.collect { speechConfig ->
                _speedUnitFlow.emit(SpeedUnit.entries[speechConfig])
            }
        }
    }

    fun updateMission(mission: Mission2) {
        repository.updateMission(mission)
    }

    fun deleteMission(mission: Mission2) {
        repository.deleteMission(mission)
    }

    /**
     * Suspends until the repository insert returns, and only then reports the download event. Both
     * counts come from the input list, so passing 3 missions reports operationCount 3 and
     * successCount 3.
     */
    suspend fun insertIfNotExists(missions: List<Mission2>) {
        repository.insertIfNotExists(missions)
        
        // 下载完成埋点
        eventReportHandle.reportEvent(
            eventId = AirRouteEvent.EventType.MISSION_CLOUD_SYNC.value,
            data = AirRouteEvent.AnalyticsEvent(
                result = AirRouteEvent.AnalyticsEvent.Result.SUCCESS,
                parameters = mapOf(
                    "syncMode" to "DOWNLOAD",
                    "operationCount" to missions.size,
                    "successCount" to missions.size.toInt(),
                    "routeTypes" to missions.map { 
                        // Each route type Int is mapped through RouteType.fromOrdinal, and
                        // distinct() keeps each name once, so types [0, 0, 1] give two names.
                        RouteType.fromOrdinal(it.route.type).name 
                    }.distinct()
                )
            )
        )
    }

    /**
     * Runs without waiting, and the caller is not told when the repository call finishes.
     */
    fun clearRemoteId(id: Long) {
        viewModelScope.launch {
            repository.clearRemoteId(id)
        }
    }

    // 云端方法
    fun selectAllMission() {
        viewModelScope.launch {
            repository.selectAllMission()
        }
    }

    fun listFromCloud(
        successCallback: (List<Mission2>?) -> Unit = {},
        failCallback: (Int) -> Unit = {},
    ) {
        viewModelScope.launch {
            // The analytics event is reported before the caller's callback, so it is recorded even
            // when the caller keeps the default no-op callbacks.
            missionApi.list({ data ->
                // 云端同步列表埋点
                eventReportHandle.reportEvent(
                    eventId = AirRouteEvent.EventType.MISSION_CLOUD_SYNC.value,
                    data = AirRouteEvent.AnalyticsEvent(
                        result = AirRouteEvent.AnalyticsEvent.Result.SUCCESS,
                        parameters = mapOf(
                            "syncMode" to "LIST",
                            "cloudMissionCount" to (data?.size ?: 0)
                        )
                    )
                )
                // A null list counts as 0 in cloudMissionCount and is passed on as null.
                successCallback(data as List<Mission2>?)
            }, { errorCode ->
                // 同步失败埋点
                eventReportHandle.reportEvent(
                    eventId = AirRouteEvent.EventType.SYNC_FAILED.value,
                    data = AirRouteEvent.AnalyticsEvent(
                        result = AirRouteEvent.AnalyticsEvent.Result.FAIL,
                        parameters = mapOf("errorCode" to errorCode)
                    )
                )
                failCallback(errorCode)
            })
        }
    }

    fun addOrUpdateMissionListToCloud(
        missionList: List<Mission2>,
        successCallback: (List<Long>) -> Unit = {},
        failCallback: (Int) -> Unit = {},
    ) {
        viewModelScope.launch {
            // The missions are converted with toDto before upload.
            val missionDtoList = missionList.map { it.toDto() }.toList()
            missionApi.addOrUpdate(missionDtoList, { uploadedIds ->
                // 上传完成埋点
                eventReportHandle.reportEvent(
                    eventId = AirRouteEvent.EventType.MISSION_CLOUD_SYNC.value,
                    data = AirRouteEvent.AnalyticsEvent(
                        result = AirRouteEvent.AnalyticsEvent.Result.SUCCESS,
                        parameters = mapOf(
                            "syncMode" to "BATCH",
                            "operationCount" to missionList.size,
                            "successCount" to uploadedIds.size,
                            "routeTypes" to missionList.map { 
                                RouteType.fromOrdinal(it.route.type).name 
                            }.distinct()
                        )
                    )
                )
                // successCount is the number of returned ids while operationCount is the input
                // size, so the two numbers can differ.
                successCallback(uploadedIds)
            }, { errorCode ->
                // 批量同步失败埋点
                eventReportHandle.reportEvent(
                    eventId = AirRouteEvent.EventType.SYNC_FAILED.value,
                    data = AirRouteEvent.AnalyticsEvent(
                        result = AirRouteEvent.AnalyticsEvent.Result.FAIL,
                        parameters = mapOf("errorCode" to errorCode)
                    )
                )
                failCallback(errorCode)
            })
        }
    }

    fun deleteByMissionIds(
        missionIdList: List<Long>,
        successCallback: () -> Unit = {},
        failCallback: (Int) -> Unit = {}) {
        viewModelScope.launch {
            // No analytics is reported here, and the callbacks go straight to MissionApi.
            missionApi.delete(missionIdList, successCallback, failCallback)
        }
    }

    /**
     * Only these seven fields are copied into the DTO.
     */
    private fun Mission2.toDto() = Mission2Dto(
        id = id,
        name = name,
        config = config,
        route = route,
        favorite = favorite,
        createTime = createTime,
        updateTime = updateTime
    )
}
