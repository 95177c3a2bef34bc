/*
 * Flags vehicle parameters whose reported value is above a per-model maximum. startCheck launches
 * one coroutine. It first loads the rules for the current flight's model and pmc from Room, then
 * collects the debounced parameter flow. Each emission rebuilds the invalid list from scratch.
 * dealParameterValid resolves one flagged item, optionally writing the maximum back, and records
 * its value so the same value is not flagged again.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import biz.selrevio.pilot.airspace.database.QueryCallable
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceRepository
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParameterRestrict
import biz.selrevio.pilot.bu.flight.flightsetting.model.PlaneInfo
import app.flight.FlightStateHolder
import com.divpundir.mavlink.definitions.common.ParamValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ParameterValidationUseCase(
    private val flightControlSettingRepository: GripperDeviceRepository
) {
    private val _paramsRestrictList = MutableStateFlow<List<ParameterRestrict>>(emptyList())
    private val _invalidRestrictList = MutableStateFlow<List<ParamItem>>(emptyList())
    val invalidRestrictList = _invalidRestrictList.asStateFlow()

    // 内存缓存：记录当前会话中已经处理过的参数，避免重复提示
    private val handledHistoryParams = mutableListOf<ParamValue>()

    private suspend fun loadRules() {
        // 构造当前机型信息
        val planInfo: PlaneInfo? = if ("uav" == "uav") {
             val r = FlightStateHolder.currentFlight()
            if (r!=null) PlaneInfo(name = r.uasModel, pmc = r.pmc) else PlaneInfo(name = "", pmc = "")
        } else {
            null
        }

        // If no stored plane matches the name and pmc, the method returns with the rule list still
        // empty, so later checks flag nothing.
        planInfo?:return

        @Suppress("UNCHECKED_CAST") val planes = flightControlSettingRepository.parameterRestrictDao.loadPlanes() as List<PlaneInfo>
        val targetPlane = planes.firstOrNull {
            it.name == planInfo.name && it.pmc == planInfo.pmc
        } ?: return

        // 查询该机型下定义了最大值的参数规则
        val dao = flightControlSettingRepository.parameterRestrictDao
        // Only rules with a non-null max are selected, and the plane id is bound as the single
        // argument.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM parameterrestrict WHERE planInfoId = ? and max IS NOT NULL",
            1
        )
        query.bindLong(1, targetPlane.id)
        val signal = createCancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val rules = CoroutinesRoom.execute(dao.database, false, signal, QueryCallable(dao, query, 2)) as List<ParameterRestrict>
        _paramsRestrictList.update { rules }
    }

    /**
     * 监听参数流，按规则找出超过最大值的参数并加入无效列表
     */
    @OptIn(FlowPreview::class)
    private suspend fun observeParamsFlow(paramsFlow: Flow<List<ParamValue>>?) {
        // The debounce keeps only the latest list in a burst. For example, updates at 0, 1.0 and
        // 2.0 s give one check, at 3.5 s, on the 2.0 s list. A null flow skips observation
        // entirely.
        paramsFlow?.debounce(1500)?.collect { latestParams ->

            val falseList = mutableListOf<ParamItem>()

            // Each rule flags at most one parameter, the first with a matching id, and only a
            // strictly greater value counts. With max 10, a value of 10 passes and 10.5 is
            // flagged.
            _paramsRestrictList.value.forEach { restrict ->
                // 1. 找到与规则同名的参数
                // 2. 核心校验逻辑：只有当设备值 > 标准值时，才报错
                val targetParam = latestParams.firstOrNull {
                    val validValue = restrict.max
                    validValue != null && it.paramId == restrict.paramName && it.paramValue > validValue
                } ?: return@forEach

                // 3. 检查历史：如果已经处理过且值没变，不再报错
                if (handledHistoryParams.any { it.paramId == targetParam.paramId && it.paramValue == targetParam.paramValue }) {
                    return@forEach
                }

                // 4. 加入待处理列表
                falseList.add(ParamItem(targetParam, restrict))
            }

            // 5. 更新状态
            _invalidRestrictList.update { falseList }
        }
    }

    // 处理回调
    fun dealParameterValid(z: Boolean, item: ParamItem, onSetParam: (String,Float)->Unit) {
        // History is only added to here, after this removal, so it holds at most one value per
        // parameter id.
        handledHistoryParams.removeIf { it.paramId == item.param.paramId }

        // If the rule or its max is null, nothing is written, but the item is still dismissed
        // below.
        if (z) {
            // 立即执行修复动作
            item.restrict?.max?.let { max -> onSetParam(item.param.paramId, max.toFloat()) }
        }

        // 无论点击哪个按钮，都从 UI 列表中移除
        _invalidRestrictList.update { list -> list.filterNot { it.param.paramId == item.param.paramId } }
        // The value is recorded whichever choice was made, so declining also suppresses it until
        // it changes.
        handledHistoryParams.add(item.param)
    }

    // 启动校验流程
    fun startCheck(scope: CoroutineScope, paramsFlow: Flow<List<ParamValue>>?) {
        // Rules load fully before collection starts. Each call launches another collector that
        // runs until the scope is cancelled.
        scope.launch {
            loadRules()
            observeParamsFlow(paramsFlow)
        }
    }

}
