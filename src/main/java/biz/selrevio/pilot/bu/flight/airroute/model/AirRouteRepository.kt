/*
 * Keeps routes (Mission2), camera hardware entries and the current mission items as StateFlows
 * backed by DAOs, and answers queries for no-fly restrict areas and fences. Construction starts
 * four independent IO coroutines. They load the routes, seed camera hardware through a worker and
 * reload cameras once it succeeds, import no-fly files when the restrict table is empty or lacks
 * Japan or Canada, and ask RestrictApi for a newer restrict version. Writes go to the DAO first,
 * then either patch the in-memory list or reload it from the DAO. getContinueWaypointIndex and
 * getMissionSeq read only what updateCurrentMissionItems last stored.
 */
package biz.selrevio.pilot.bu.flight.airroute.model

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.app.viewmodels.emptyListFlow
import biz.selrevio.pilot.business.common.intent.http.RestrictApi
import biz.selrevio.pilot.airspace.database.AirRouteCacheDao
import biz.selrevio.pilot.airspace.database.MarkerInterface
import biz.selrevio.pilot.airspace.database.DaoMarker
import biz.selrevio.pilot.airspace.database.RestrictDao
import biz.selrevio.pilot.airspace.database.ParamDao
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.worker.RestrictWorker
import biz.selrevio.pilot.bu.flight.airroute.worker.SeedCameraHardwareUpdateWorker
import biz.selrevio.pilot.bu.flight.airroute.worker.SingleRestrictWorker
import biz.selrevio.pilot.bu.flight.di.AircraftInfo
import app.flight.FlightStateHolder
import geo.GeoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import com.divpundir.mavlink.definitions.common.MissionItem
import com.divpundir.mavlink.definitions.common.MavCmd
import java.util.Locale

/**
 * Each DAO serves one concern: dao for routes, cameraHardwareDao for cameras, restrictDao and
 * restrictVersionDao for no-fly data, and fenceDao for fences; application is used only to reach
 * WorkManager.
 */
class AirRouteRepository(
    private val dao: AirRouteCacheDao,
    private val cameraHardwareDao: MarkerInterface,
    private val restrictDao: RestrictDao,
    private val fenceDao: DaoMarker,
    private val application: Context,
    private val restrictApi: RestrictApi,
    private val restrictVersionDao: ParamDao
) {
    companion object{
       private const val TAG = "AirRouteRepository"
       /**
        * Fixed to "uav", so getRouteSpeedMax always takes its per-aircraft branch.
        */
       private const val FLAVOR = "uav"
    }
    /**
     * Set by setRestrictUpdateMessage and cleared by removeRestrictUpdateMessage;
     * checkRestrictUpdate calls it with the country code only when it stores an update, and while
     * it is null the update is written without notice.
     */
    private var restrictUpdateMessage: ((String) -> Unit)? = null
    /**
     * Every launch below runs on this IO scope with no caller lifecycle attached, so the
     * non-suspend methods return before their DAO write and flow update have happened.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val _missionFlow = emptyListFlow<Mission2>()

    // 对外暴露只读 StateFlow
    val missionStateFlow = _missionFlow.asStateFlow()

    private val _cameraListFlow = emptyListFlow<CameraHardwareInfo>()

    val cameraListFlow = _cameraListFlow.asStateFlow()

    private val _currentMissionItems = emptyListFlow<MissionItem>() // Holds the current mission items
    val currentMissionItems =
        _currentMissionItems.asStateFlow() // Expose an immutable StateFlow for observers

    /**
     * Starts at -1, the same no-position value that getContinueWaypointIndex and getMissionSeq
     * return; changed only through updateTempContinueSeqIndex.
     */
    private val _tempContinueSeqIndex = MutableStateFlow(-1)
    val tempContinueSeqIndex = _tempContinueSeqIndex.asStateFlow()

    private val restrictList: MutableList<Restrict> = ArrayList()

    /**
     * 初始化仓库，从数据库中加载所有任务
     */
    init {
        // 在协程中执行数据库操作
        scope.launch {
            // 从数据库获取所有任务
            val missions = dao.getAllMissions()
            Log2.debug("saveMission: $missions", TAG)
            _missionFlow.update { missions }
        }
        // Cancels earlier work, enqueues the seed request with the camera JSON file name as input,
        // then collects its WorkInfo flow; the collector keeps this coroutine alive and reloads
        // the camera list on any emission whose state is SUCCEEDED.
        scope.launch {
            val workManager = WorkManager.getInstance(application)
            workManager.cancelUniqueWork("SeedCameraHardwareUpdateWorker")
            val diseaseRemove = OneTimeWorkRequest.Builder(SeedCameraHardwareUpdateWorker::class.java)
                .setInputData(workDataOf("CAMERA_HARDWARE_FILENAME" to "siyi_camera_hardware.json"))
                .addTag("SeedCameraHardwareUpdateWorker").build()
            workManager.enqueue(diseaseRemove)
            workManager.getWorkInfoByIdFlow(diseaseRemove.id).collect { workInfo ->
                // 相机硬件数据导入完成后刷新相机列表
                if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
                    val cameras = cameraHardwareDao.getAllCameraHardwareInfo()
                    _cameraListFlow.update { cameras }
                }
            }
        }
        scope.launch {
            val allRestricts = restrictDao.getAllRestricts()
            Log2.debug("restrictList size: ${allRestricts.size}", TAG)

            // An empty table means nothing was imported yet, so the whole set is requested;
            // otherwise the Japan and Canada files are imported one by one, each only when
            // existsByCountry finds no row for that country code.
            if (allRestricts.isEmpty()) {
                val workManager = WorkManager.getInstance(application)
                workManager.cancelUniqueWork("NO_FLY_FILES")

                val diseaseRemove = OneTimeWorkRequest.Builder(RestrictWorker::class.java)
                    .setInputData(workDataOf("NO_FLY_FILES" to "airport"))
                    .addTag("NO_FLY_FILES").build()
                val operation = workManager.enqueue(diseaseRemove)
                // await resolves once WorkManager has accepted the enqueue, not when the worker
                // finishes, so the logged value is the enqueue operation's state.
                val workInfo = operation.await()
                Log2.debug("restrict worker result: $workInfo", TAG)

            }else{
                val containTables = restrictDao.existsByCountry(Locale.JAPAN.country)
                Log2.debug("exists by country: ${Locale.JAPAN.country} $containTables", TAG)

                if (!containTables) {
                    val workManager = WorkManager.getInstance(application)
                    val inputData = Data.Builder().putString("NO_FLY_SINGLE_FILE", "airport_japan.json").build()
                    val diseaseRemove = OneTimeWorkRequest.Builder(SingleRestrictWorker::class.java)
                        .setInputData(inputData)
                        .addTag("NO_FLY_SINGLE_FILE").build()
                    val operation = workManager.enqueue(diseaseRemove)
                    val workInfo = operation.await()
                    Log2.debug("restrict for japan worker result: $workInfo", TAG)
                }
                val isCanada = restrictDao.existsByCountry(Locale.CANADA.country)
                Log2.debug("exists by country: ${Locale.CANADA.country} $isCanada", TAG)

                if (!isCanada) {
                    val workManager = WorkManager.getInstance(application)
                    val inputData = Data.Builder().putString("NO_FLY_SINGLE_FILE", "airport_canada.json").build()
                    val diseaseRemove = OneTimeWorkRequest.Builder(SingleRestrictWorker::class.java)
                        .setInputData(inputData)
                        .addTag("NO_FLY_SINGLE_FILE").build()
                    val operation = workManager.enqueue(diseaseRemove)
                    val workInfo = operation.await()
                    Log2.debug("restrict for Canada worker result: $workInfo", TAG)
                }
            }


        }

        // Runs in parallel with the import above, so an update can be stored before or after the
        // seed files land.
        scope.launch {
            checkRestrictUpdate()
        }

    }

    private suspend fun checkRestrictUpdate(){
        val country = Locale.getDefault().country
        Log2.debug("RestrictUpdate country: $country", "RestrictApi")

        // A country with no stored version sends 0. On success the non-null areas are upserted,
        // the new version is saved so the next start sends it, and the listener is told which
        // country changed; failures are only logged.
        restrictApi.fetchRestrictUpdate(country, restrictVersionDao.getVersion(country)?.version?:0,
            { restrictUpdate ->
                // 有新版本时写入禁飞区数据与版本号并通知
                restrictDao.upsertRestricts(restrictUpdate.noFlyAreas.filterNotNull())
                restrictVersionDao.upsert(RestrictVersion(country = country, version = restrictUpdate.version))
                restrictUpdateMessage?.invoke(country)
            },
            { error -> Log2.debug("RestrictUpdate failed: $error", "RestrictApi") })
    }

    /**
     * Keeps only plain waypoints and the four loiter commands and drops every other command, so
     * positions in the result differ from seq numbers.
     */
    private fun filterWaypointItem(missionItems: List<MissionItem>): List<MissionItem> =
        if (missionItems.isEmpty()) emptyList() else missionItems.filter {
            it.command.value == MavCmd.NAV_WAYPOINT.value || it.command.value == MavCmd.NAV_LOITER_UNLIM.value || it.command.value == MavCmd.NAV_LOITER_TURNS.value || it.command.value == MavCmd.NAV_LOITER_TIME.value || it.command.value == MavCmd.NAV_LOITER_TO_ALT.value
        }

    suspend fun clearRemoteId(id: Long) {
        dao.clearRemoteId(id)
    }

    /**
     * 删除相机
     */
    fun deleteCamera(camera: CameraHardwareInfo) {
        // After the DAO delete the cached list is patched by uid instead of reloaded; a one-entry
        // list is replaced by an empty list.
        scope.launch {
            cameraHardwareDao.deleteCamera(camera)
            if (_cameraListFlow.value.size == 1) {
                _cameraListFlow.update { arrayListOf() }
            } else {
                _cameraListFlow.update {
                    _cameraListFlow.value.filter { it.uid != camera.uid }
                }
            }
        }
    }

    /**
     * 删除围栏
     */
    suspend fun deleteFence(fences: Array<ElectronicFence>) {

        // Both deleteFence overloads take Array<ElectronicFence> on the JVM, so the vararg one
        // needs its own JvmName to compile; it only forwards here.
        fenceDao.deleteFences(*fences)
    }

    /** The form FenceLibViewModel calls: the fences spread as arguments. */
    @JvmName("deleteFences")
    suspend fun deleteFence(vararg fences: ElectronicFence) = deleteFence(arrayOf(*fences))
    /**
     * 删除航线
     * @param mission2 航线
     */
    fun deleteMission(mission2: Mission2) {
        // 后台删除
        scope.launch {
            dao.deleteMission(mission2)
            // Same pattern as deleteCamera: the DAO delete runs first, then the cached list is
            // patched by uid rather than reloaded.
            if (_missionFlow.value.size == 1) {
                _missionFlow.update { arrayListOf() }
            } else {
                _missionFlow.update { _missionFlow.value.filter { it.uid != mission2.uid } }
            }
        }
    }

    /**
     * Finds the filtered item whose seq equals continueIndex and returns the position just before
     * it in the filtered list, or -1. Example: six filtered items with the match at position 4
     * give rd = 3, which is above 1, so 3 is returned; a match at position 2 gives rd = 1 and so
     * -1. No match, an empty list or a loiter item in last place also give -1.
     */
    fun getContinueWaypointIndex(continueIndex: Int): Int {
        val filterWaypointItem = filterWaypointItem(currentMissionItems.value)
        if (filterWaypointItem.isEmpty()) {
            return  -1
        }

        val waypoint = filterWaypointItem.firstOrNull {
            it.seq == continueIndex.toUShort()
        }
        if (waypoint == null) return -1

        // 盘旋类航点且为最后一个航点时不能续传
        if ((waypoint.command.value == MavCmd.NAV_LOITER_UNLIM.value || waypoint.command.value == MavCmd.NAV_LOITER_TURNS.value || waypoint.command.value == MavCmd.NAV_LOITER_TIME.value || waypoint.command.value == MavCmd.NAV_LOITER_TO_ALT.value) && waypoint == filterWaypointItem.last()) {
            return  -1
        } else {
            val indexOfF = filterWaypointItem.indexOf(waypoint)
            val rd = indexOfF - 1
            return  if (rd > 1 && rd != filterWaypointItem.size - 1) {
                rd
            } else {
                -1
            }
        }
    }

    fun getMissionSeq(index: Int): Int {
        val filterWaypointItem = filterWaypointItem(currentMissionItems.value)
        // index is a position in the filtered list, such as the result of
        // getContinueWaypointIndex; the mask keeps seq's unsigned 16-bit value, and an
        // out-of-range index gives -1.
        return filterWaypointItem.getOrNull(index)?.let { (it.seq.toInt() and 0xFFFF) } ?: -1
    }



    /**
     * Country codes come from the regions that contain the point: GeoUtils for CN, JP and CA and a
     * fixed box for ID, so a point inside several regions queries all of them. A restrict is kept
     * while its distance is below its radius plus inPutRadius. Example: with the default
     * inPutRadius, a radius of 5000 keeps it under 15000 away, in whatever unit getDistance
     * returns.
     */
    suspend fun getRestrictArea(
        lat: Double,
        lng: Double,
        inPutRadius: Int = 10000
    ): List<Restrict> {
        val countryCodes = mutableListOf<String>()
        val latLng = biz.selrevio.map.model.LatLng(lat, lng)

        if (!GeoUtils.isOutOfLand(latLng.longitude, latLng.latitude)) {
            countryCodes.add("CN")
        }
        if (!GeoUtils.outOfJapan(latLng.longitude, latLng.latitude)) {
            countryCodes.add("JP")
        }
        if (!GeoUtils.outOfCanada(latLng.longitude, latLng.latitude)) {
            countryCodes.add("CA")
        }

        // Indonesia check (latlng.longitude > 95 && latlng.longitude < 141 && latlng.latitude > -11 && latlng.latitude < 6.1)
        if (latLng.longitude > 95 && latLng.longitude < 141 && latLng.latitude > -11 && latLng.latitude < 6.1) {
            countryCodes.add("ID")
        }

        val restricts = restrictDao.findRestrictsByCountries(countryCodes)
        return restricts.filter {
            LatLng(lat, lng).getDistance(LatLng(it.lat, it.lng)) < (it.radius + inPutRadius)
        }
    }

    fun getRouteSpeedMax(): Float {
        // 仅 uav 版本按机型限速
        return if (FLAVOR == "uav") {
            // Gives 20 for the E900, E1000 and E600 models and 60 for any other aircraft.
            when (FlightStateHolder.currentFlight()) {
                AircraftInfo.UNI_DRONE_E900,
                AircraftInfo.UNI_DRONE_E1000,
                AircraftInfo.UNI_DRONE_E600 -> {
                    20F
                }
                else -> {
                    60F
                }
            }
        } else {
            60F
        }
    }

    /**
     * @param list 列表结构数据
     */
    suspend fun insertIfNotExists(list: List<Mission2>) {
        // Leaves missionStateFlow as it is; call selectAllMission afterwards for observers to see
        // the new rows.
        dao.insertIfNotExists(list)
    }

    /**
     * 查询围栏
     */
    suspend fun listFence(username: String?) = fenceDao.listFence(username)
    /**
     * 保存相机
     */
    suspend fun saveCamera(cameraHardwareInfo: CameraHardwareInfo): Boolean {
        Log2.debug("saveCamera: $cameraHardwareInfo", TAG)
        // A non-zero uid is an existing row, so it is upserted without a name check and the cached
        // list is left alone; updateCameraInfo is the path that also refreshes the flow. A new
        // camera gets false when its name is already stored; otherwise it is written and the whole
        // list reloaded, so the flow holds the row as the DAO stored it.
        if (cameraHardwareInfo.uid != 0) {
            // 相机已经存在才更新
            cameraHardwareDao.upsert(cameraHardwareInfo)
            return true
        }

        val hardwareInfo = cameraHardwareDao.findByName(cameraHardwareInfo.name)
        Log2.debug("saveCamera: $cameraHardwareInfo,\n hardwareInfo: $hardwareInfo", TAG)
        if (hardwareInfo != null) {
            return false
        }
        cameraHardwareDao.upsert(cameraHardwareInfo)
        val allCameraHardwareInfo = cameraHardwareDao.getAllCameraHardwareInfo()
        Log2.debug("saveCamera, cameraList size: ${allCameraHardwareInfo.size}", TAG)
        _cameraListFlow.update { allCameraHardwareInfo }
        return true
    }

    /**
     * 保存航线，失败返回false
     */
    suspend fun saveMission(mission: Mission2): Boolean {
        Log2.debug("saveMission: $mission", TAG)
        // uid 0 marks a new route, which returns false when its name is taken and otherwise is
        // inserted before the full list is reloaded. An existing uid is written and replaced in
        // place only if it is already cached; an uncached route stays out of the flow until the
        // next reload.
        if (mission.uid == 0) {
            val find = dao.findByName(mission.name)
            Log2.debug("saveMission: $mission,\n dataMission: $find", TAG)
            if (find != null) {
                return false
            }
            dao.insertMissions(*arrayOf(mission))
        } else {
            dao.insertMissions(*arrayOf(mission))
            if (_missionFlow.value.firstOrNull { it.uid == mission.uid } != null) {
                _missionFlow.update {
                    missionStateFlow.value.map {
                        if (it.uid == mission.uid) mission else it
                    }
                }
            }
            return true
        }
        val missions = dao.getAllMissions()
        Log2.debug("saveMission, missions size: ${missions.size}", TAG)
        _missionFlow.update { missions }
        return true
    }

    /**
     * Full reload from the DAO, the step that makes rows added by insertIfNotExists visible.
     */
    suspend fun selectAllMission() {
        val missions = dao.getAllMissions()
        _missionFlow.update { missions }
    }

    suspend fun selectCameraByModel(modelCode: Int, variantId: Int): CameraHardwareInfo? {
        val camera = cameraHardwareDao.selectByModel(modelCode, variantId)
        Log2.debug("selectCameraByModel: $camera", TAG)
        return camera
    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    fun setRestrictUpdateMessage(restrictUpdateMessage: (String) -> Unit) {
        this.restrictUpdateMessage = restrictUpdateMessage
    }

    /**
     * 更新相机信息
     */
    fun updateCameraInfo(cameraHardwareInfo: CameraHardwareInfo) {
        scope.launch {
            cameraHardwareDao.upsert(cameraHardwareInfo)
            _cameraListFlow.update {
                cameraListFlow.value.map { if (it.uid == cameraHardwareInfo.uid) cameraHardwareInfo else it }
            }
        }
    }

    /**
     * 更新当前任务
     */
    fun updateCurrentMissionItems(missionItems: List<MissionItem>) {
        // This list is the only input of getContinueWaypointIndex and getMissionSeq; while it
        // holds no waypoint or loiter item, both return -1.
        _currentMissionItems.update { missionItems }
    }


    /**
     * 更新航线
     */
    fun updateMission(mission2: Mission2) {
        // 后台更新
        scope.launch {
            // The in-place replace hands observers the edited route at once; the reload that
            // follows swaps in the DAO's full list, so observers may see two emissions.
            dao.insertMissions(*arrayOf(mission2))
            _missionFlow.update {
                _missionFlow.value.map { if (it.uid == mission2.uid) mission2 else it }
            }
            val missions = dao.getAllMissions()
            _missionFlow.update { missions }
        }
    }

    fun updateTempContinueSeqIndex(index: Int) {
        _tempContinueSeqIndex.update { index }
    }

    /**
     * 更新或插入围栏
     */
    suspend fun upsertFence(vararg fences: ElectronicFence) {
        fenceDao.upsertFences(*fences)
    }

    /**
     * Unfiltered: every restrict stored for the given country codes, with no position or bounds
     * check.
     */
    suspend fun getRestrictArea(countryCodes: List<String>): List<Restrict> {
        val restricts = restrictDao.findRestrictsByCountries(countryCodes)
        return restricts
    }


    /**
     * Widens the visible bounds by num degrees on every side before querying. Example: zoom 14
     * gives (14 - 8) / 6 = 1.0 and zoom 8 gives 0, while a zoom below 8 gives a negative margin
     * that shrinks the box.
     */
    suspend fun getRestrictArea(
        lb: biz.selrevio.map.model.LatLng,
        rt: biz.selrevio.map.model.LatLng,
        countryCodes: List<String>,
        aMapZoom: Float
    ): List<Restrict> {
        // 缩放比例越大，获得的查询范围越大，也越多
        val num = (aMapZoom-8)/6
        // lb is the view's north-east corner and rt its south-west one, as the map's camera listener hands them.
        return getRestrictAreaBounds(countryCodes, rt.latitude-num, lb.latitude+num,  rt.longitude-num, lb.longitude+num)
    }

    private suspend fun getRestrictAreaBounds(
        countryCodes: List<String>,
        topLatitude: Double,
        bottomLatitude: Double,
        leftLongitude: Double,
        rightLongitude: Double
    ): List<Restrict> {
        // The DAO receives the values in the order bottom, top, right, left; from the call above,
        // bottom and right are lb's values plus the margin and top and left are rt's values minus
        // it.
        return  restrictDao.findRestrictsInBounds(countryCodes, bottomLatitude, topLatitude, rightLongitude, leftLongitude)

    }

    /**
     * From here on, an update stored by checkRestrictUpdate is saved without any notification.
     */
    fun removeRestrictUpdateMessage() {
        restrictUpdateMessage = null
    }
}
