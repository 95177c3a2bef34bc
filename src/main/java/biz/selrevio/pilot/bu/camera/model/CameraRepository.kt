/*
 * Keeps an in-memory map from camera name to its settings data in step with the Room tables, and
 * derives a device list from that map. Three coroutines started in init rebuild the map whenever
 * the settings table emits, load the device list once, and reload it each time the map changes. As
 * a result, writers only need to replace cameraStates. upsertDevice and bindCamera write through
 * DAO calls and then push a new map themselves, while the push-setting methods only write rows.
 */
package biz.selrevio.pilot.bu.camera.model

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import app.log.Log2
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.airspace.database.CameraDeviceDao
import biz.selrevio.pilot.airspace.database.CameraNameDao
import biz.selrevio.pilot.airspace.database.CameraSettingDao
import biz.selrevio.pilot.airspace.database.CameraSettingSaveCallable
import biz.selrevio.pilot.airspace.database.DaoTask
import biz.selrevio.pilot.airspace.database.StreamPushSettingsLoader
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.camera.model.CameraNameLookup
import biz.selrevio.pilot.camera.model.CameraSettingData
import biz.selrevio.pilot.camera.model.CameraSettingEntity
import biz.selrevio.pilot.camera.model.StreamPushSettingEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CameraRepository(
    val settingDao: CameraSettingDao,
    val nameDao: CameraNameDao,
    val deviceDao: CameraDeviceDao,
    val pushDao: StreamPushSettingsLoader,
    database: CameraDatabase,
    val context: Context
) {

    /**
     * Every writer here replaces the map rather than changing it in place, and MutableStateFlow
     * skips an update whose map equals the current one.
     */
    val cameraStates =
        MutableStateFlow<MutableMap<CameraName, CameraSettingData>>(mutableMapOf())

    /**
     * The read-only view is built only when settingsLazy.value is first read.
     */
    val settingsLazy = lazy {
        cameraStates.asStateFlow()
    }

    val deviceListState = MutableStateFlow<List<CameraDeviceInfo>>(emptyList())
    val deviceList: StateFlow<List<CameraDeviceInfo>> = deviceListState.asStateFlow()

    // Device models that are left out of the device list
    val openSupportedModels: List<Int> by lazy {
        emptyList<Int>()
    }

    init {
        // The scope is local and not stored, so these collectors run until their flows end or the
        // process stops.
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            // Each emission of the settings table rebuilds the whole map from scratch.
            settingDao.observeAll().collect { settings ->
                val states = buildCameraMap(settings)
                cameraStates.update { states }
            }
        }

        scope.launch {
            // Seeds the device list once at start, before any map change arrives.
            deviceListState.value = cameraDevices()
        }

        scope.launch {
            // Every new map triggers a fresh device query, so device rows written by upsertDevice
            // or bindCamera reach deviceList through the map replacement that follows them.
            cameraStates.collect {
                deviceListState.value = cameraDevices()
            }
        }

    }

    suspend fun upsertDevice(deviceInfo: CameraDeviceInfo) {
        val db = deviceDao.database
        // Fails if called inside a suspending Room transaction, since the begin/end pair below
        // blocks the thread and cannot join one.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            deviceDao.upsertAdapter.upsert(deviceInfo)
            db.setTransactionSuccessful()
        } finally {
            // Ending without setTransactionSuccessful, for example when the upsert throws, rolls
            // the write back.
            db.endTransaction()
        }
        // Takes only the first emission as a one-shot read; a flow that ends without emitting
        // leaves the map unchanged.
        val settings = settingDao.observeAll().firstOrNull()
        if (settings != null) {
            val states = buildCameraMap(settings)
            cameraStates.update {
                states
            }
        }
    }

    fun cameraDevices(): List<CameraDeviceInfo> {
        val devices = deviceDao.getAll()
        // While the list is empty, every stored device is returned; with models [5], every model-5
        // device would be dropped.
        return if (openSupportedModels.isNotEmpty()) {
            devices.filterNot { it.model in openSupportedModels }
        } else {
            devices
        }
    }

    fun buildCameraMap(settings: List<CameraSettingEntity>): LinkedHashMap<CameraName, CameraSettingData> {
        // The map keeps the order of the settings list; if two settings resolve to the same camera
        // name, the later value wins but keeps the first one's position.
        val states = LinkedHashMap<CameraName, CameraSettingData>()
        // The device list is queried once and shared by every entry built below.
        val devices = cameraDevices()
        Log2.debug("setting list:$settings, deviceList: $devices", TAG)
        settings.forEach { setting ->
            val nameEntity = nameDao.getById(setting.cameraNameId)
            // This is null when no device row has that uid, and it is passed on as null.
            val deviceInfo = deviceDao.findByUid(setting.cameraDeviceInfoId)
            Log2.debug("cameraName: $nameEntity, cameraDeviceInfo: $deviceInfo", TAG)
            // Throws if a setting points at a missing name row, which aborts the whole rebuild.
            val cameraName = CameraNameLookup.findByIdentifier(nameEntity!!.identifier)
            val settingsData = CameraSettingData(cameraName, deviceInfo, devices)
            states[cameraName] = settingsData
        }
        return states
    }

    suspend fun toggleStreamPushStatus(setting: StreamPushSettingEntity, pushEnabled: Boolean) {
        // Only the enabled flag differs from the given row; the URL and both ids are kept.
        val updatedSetting = StreamPushSettingEntity(
            pushEnabled,
            setting.pushUrl,
            setting.pushSettingId,
            setting.streamSettingId
        )
        // Task 21 saves the push setting
        CoroutinesRoom.execute(pushDao.database, true, DaoTask(pushDao, 21, updatedSetting))
        Log2.debug("Toggle Push Status: $pushEnabled for URL: ${setting.pushUrl}", TAG)
    }

    suspend fun updatePushUrl(currentSetting: StreamPushSettingEntity?, cameraName: CameraName, newUrl: String) {
        val trimmedUrl = newUrl.trim()
        // Input that is blank after trimming, such as three spaces, returns without writing
        // anything.
        if (trimmedUrl.isEmpty()) {
            return
        }
        // An unknown camera identifier also returns without writing.
        val nameEntity = nameDao.getByIdentifier(cameraName.identifier) ?: return

        // Without a current setting, push starts enabled with id 0. The stream setting id is
        // always the name row's id, so name row 7 gives 7 even if currentSetting holds another.
        val updatedSetting = StreamPushSettingEntity(
            currentSetting?.pushEnabled ?: true,
            trimmedUrl,
            currentSetting?.pushSettingId ?: 0,
            nameEntity.id
        )
        // Task 21 saves the push setting
        CoroutinesRoom.execute(pushDao.database, true, DaoTask(pushDao, 21, updatedSetting))
        Log2.debug("Update Push URL: $trimmedUrl for ${cameraName.name}", TAG)
    }

    // 绑定设备和名称
    suspend fun bindCamera(camera: CameraName, device: CameraDeviceInfo) {
        // 1. 获取或创建设备
        var isNewDevice = false
        // A device is matched first by uid, then by stream URL, model and manufacturer, and is
        // inserted only when both lookups miss.
        var savedDevice = deviceDao.findByUid(device.uid)
        if (savedDevice == null) {
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM cameradeviceinfo WHERE streamUrl = ? and model = ? and manufacturer = ?",
                3
            )
            query.bindString(1, device.streamUrl)
            query.bindLong(2, device.model.toLong())
            query.bindLong(3, device.manufacturer.toLong())
            val db = deviceDao.database
            db.assertNotSuspendingTransaction()
            val cursor = dbQuery(db, query, false, null)
            try {
                val streamUrlIndex = getColumnIndexOrThrow(cursor, "streamUrl")
                val streamTypeIndex = getColumnIndexOrThrow(cursor, "streamType")
                val controlUrlIndex = getColumnIndexOrThrow(cursor, "controlUrl")
                val manufacturerIndex = getColumnIndexOrThrow(cursor, "manufacturer")
                val modelIndex = getColumnIndexOrThrow(cursor, "model")
                val modelNameIndex = getColumnIndexOrThrow(cursor, "modelName")
                val uidIndex = getColumnIndexOrThrow(cursor, "uid")
                // Only the first matching row is used, and the column indexes map one to one onto
                // the constructor arguments.
                savedDevice = if (cursor.moveToFirst()) {
                    CameraDeviceInfo(
                        cursor.getString(streamUrlIndex),
                        cursor.getInt(streamTypeIndex),
                        cursor.getString(controlUrlIndex),
                        cursor.getInt(manufacturerIndex),
                        cursor.getInt(modelIndex),
                        cursor.getString(modelNameIndex),
                        cursor.getInt(uidIndex)
                    )
                } else {
                    null
                }
            } finally {
                // The cursor is closed and the pooled query released even if a column lookup
                // throws.
                cursor.close()
                query.release()
            }
            // No stored device matches: insert it and read it back from the stored list
            if (savedDevice == null) {
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                try {
                    deviceDao.insertAdapter.insert(arrayOf(device))
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // The inserted row is read back by five content fields rather than by uid, so the
                // uid linked below is the stored row's uid; savedDevice stays null if nothing
                // matches.
                savedDevice = deviceDao.getAll().firstOrNull {
                    it.streamUrl == device.streamUrl &&
                        it.controlUrl == device.controlUrl &&
                        it.manufacturer == device.manufacturer &&
                        it.model == device.model &&
                        it.modelName == device.modelName
                }
                // Forces a device-list reload below, since no cached list can contain this row
                // yet.
                isNewDevice = true
            }
        }

        // 2. 获取相机名称实体
        val nameEntity = nameDao.getByIdentifier(camera.identifier)

        // 3. 查找或创建设置关联
        val setting = settingDao.findByCameraNameId(nameEntity!!.id)
        if (setting == null) {
            // With no link for this name yet, a new settings row joins the name id to the saved
            // device uid.
            CoroutinesRoom.execute(
                settingDao.database,
                true,
                CameraSettingSaveCallable(
                    settingDao,
                    CameraSettingEntity(
                        cameraNameId = nameEntity.id,
                        cameraDeviceInfoId = savedDevice!!.uid
                    ),
                    0
                )
            )
        } else {
            // An existing link is pointed at the saved device and saved again.
            setting.cameraNameId = nameEntity.id
            setting.cameraDeviceInfoId = savedDevice!!.uid
            CoroutinesRoom.execute(settingDao.database, true, CameraSettingSaveCallable(settingDao, setting, 1))
        }

        // 4. 更新StateFlow
        val originalData = cameraStates.value[camera]
        if (originalData == null || originalData.cameraDeviceInfo != device) {
            val currentStates = cameraStates.value.toMutableMap()

            // A new device forces a fresh query; otherwise the camera's cached list is reused,
            // with a query as fallback when the camera has no entry.
            val deviceList = when {
                isNewDevice -> cameraDevices()
                else -> currentStates[camera]?.deviceList ?: cameraDevices()
            }

            // The entry holds the stored device row, whose uid may come from the lookups above
            // rather than from the argument.
            currentStates[camera] =
                CameraSettingData(camera, savedDevice, deviceList)
            // Replacing the map also wakes the device-list collector started in init.
            cameraStates.update { currentStates }
        }
    }

}


private const val TAG = "CameraRepository"
