/*
 * Answers autopilot terrain requests by reading elevations from GeoTIFF DEM files through GDAL and
 * sending TerrainData messages back over MAVLink. While the fly controller is connected, a
 * listener stores the newest request and signals a one-slot channel. A coroutine drains that
 * channel and expands the request's 56-bit mask into 4x4 grid blocks. Each block is filled first
 * from the local DEM paths, then from a downloaded .tif whose name encodes its bounds; if neither
 * covers it, a DEM download is requested at most once per 10 seconds per request key. Opened
 * datasets live in a shared map that each lookup rebuilds and onCleared releases, while two
 * suspend functions list and delete terrain files on the vehicle over MAVLink FTP.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.content.Context
import android.util.LruCache
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.app.viewmodels.emptyListFlow
import biz.selrevio.pilot.bu.flight.airroute.domain.DemMessageType
import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository
import biz.selrevio.pilot.bu.flight.airroute.usecase.MavFTPManagerUseCase
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import com.reebot.unigcs.R
import com.divpundir.mavlink.definitions.minimal.MavComponent
import app.ftp.ResultStatus as Status
import geo.UtmPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mavlink.listeners.TerrainListener
import app.log.Log2
import com.divpundir.mavlink.definitions.common.TerrainData
import com.divpundir.mavlink.definitions.common.TerrainReport
import com.divpundir.mavlink.definitions.common.TerrainRequest
import org.gdal.gdal.Dataset
import org.gdal.gdal.gdal
import org.gdal.gdalconst.gdalconstConstants
import app.telemetry.MavlinkListenerHub

class TerrainViewModel(
    private val flyControlRepository: FlyControlRepository,
    private val terrainRepository: TerrainRepository,
    private val mavFTPManagerUseCase: MavFTPManagerUseCase,
    private val context: Context,
) : ViewModel() {
    /**
     * Local DEM paths set through updateLocalFilePathList; when non-empty, local files are tried
     * before any downloaded tile.
     */
    private var _localDEMFilePathList: MutableStateFlow<List<String>> = emptyListFlow()
    private var commandController: CommandController? = null
    private var commonController: MavlinkListenerHub? = null

    /**
     * Open GDAL datasets keyed by file path. initCacheDataMap rebuilds it for every block, and
     * every entry must go through releaseDEMCache so its native handle is deleted.
     */
    private var cacheDataMap: MutableMap<String, Dataset> = mutableMapOf()

    /**
     * Lazy so the same instance is both added on connect and removed on disconnect or in
     * onCleared.
     */
    private val terrainRequestListener: TerrainListener by lazy {
        object : TerrainListener {
            override fun onTerrainRequest(terrainRequest: TerrainRequest) {
                Log2.debug("TerrainListener: $terrainRequest", TAG)
                // Requests whose lat or lon is exactly zero are dropped. Only the newest request
                // is kept, and trySend never suspends; with one slot and DROP_OLDEST, a burst
                // collapses into one pending signal, so intermediate requests may never be
                // handled.
                if (terrainRequest.lat != 0 && terrainRequest.lon != 0) {
                    latestRequest = terrainRequest
                    terrainQueue.trySend(Unit)
                }
            }

            override fun onTerrainReport(terrainReport: TerrainReport) {
            }
        }
    }

    /**
     * Maps a request key to the time its remote DEM request was made. With Int.MAX_VALUE capacity
     * nothing is evicted by size; entries leave only when shouldRequestRemote finds them expired.
     */
    private val findCache = LruCache<String, Long>(Int.MAX_VALUE)
    private val findCacheTtl = 10_000L
    private val terrainQueue = Channel<Unit>(1, BufferOverflow.DROP_OLDEST)

    @Volatile
    private var latestRequest: TerrainRequest? = null
    private val terrainDir: String = "/APM/TERRAIN/"
    /**
     * The constructor requires flyControlRepository to be a MavFlyControlRepository, or this cast
     * throws.
     */
    private val flyConnectionState =
        (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.asStateFlow()
    private val localDEMFilePathList: StateFlow<List<String>> = _localDEMFilePathList.asStateFlow()

    init {
        viewModelScope.launch {
            (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect {
                // On each connect the controllers are fetched again and the listener is
                // registered; on disconnect it is removed from the last known controller.
                if (it) {
                    commandController =
                        (flyControlRepository.getFlyController() as FlyController?)?.command
                    commonController =
                        (flyControlRepository.getFlyController() as FlyController?)?.navigation
                    commonController?.addTerrainListener(terrainRequestListener)
                } else {
                    commonController?.removeTerrainListener(terrainRequestListener)
                }
            }
        }
        viewModelScope.launch {
            // Handles one request per signal, then waits 500 ms, so requests are processed at most
            // about twice a second.
            for (v in terrainQueue) {
                val request = latestRequest ?: continue
                handleTerrainRequest(request)
                delay(500)
            }
        }
        gdal.AllRegister()
        gdal.SetConfigOption("gdal_FILENAME_IS_UTF8", "YES")
    }

    private fun findTifFile(request: TerrainRequest): File? {
        // Range from the request's south-west corner to the far corner of all 56 blocks.
        val (fileLeftLatLng, fileRightLatLng) = request.getRequestLatLngRange()
        // Only .tif DEM files; their names hold the covered lat/lon bounds separated by "_"
        val matchedRes = terrainRepository.demDir.listFiles { file ->
            file != null && file.isFile && file.name.endsWith(".tif")
        }?.find {
            // A name such as "30.1_120.2_30.5_120.9" gives [30.1, 120.2, 30.5, 120.9], read as min
            // lat, min lon, max lat, max lon; a request spanning (30.2, 120.3) to (30.3, 120.5)
            // lies inside and matches.
            val list = it.nameWithoutExtension.split("_").mapNotNull { s ->
                s.toDoubleOrNull()
            }
            // Names that do not yield exactly four numbers never match; the first matching file
            // wins.
            return@find if (list.size == 4) {
                (fileLeftLatLng.latitude >= list[0]) && (fileLeftLatLng.longitude >= list[1]) && (fileRightLatLng.latitude <= list[2]) && (fileRightLatLng.longitude <= list[3])
            } else false
        }
        if (matchedRes != null) Log2.debug("getTifFile: ${matchedRes.name}", TAG)
        return matchedRes
    }

    private fun generateTerrainData(
        maskUtmPoint: Pair<UByte, UtmPoint>,
        terrainRequest: TerrainRequest,
    ): TerrainData? {
        val (bitmaskSource, utmPoint) = maskUtmPoint
        val step = terrainRequest.gridSpacing.toInt() and 0xFFFF
        val terrainDataList = mutableListOf<Short>()
        // Row by row from the block corner: with step 100, samples lie at 0, 100, 200 and 300 m
        // east, for each of four northings 100 m apart.
        for (y in 0 until 4) for (x in 0 until 4) {
            val easting = utmPoint.easting + x * step
            val northing = utmPoint.northing + y * step
            val latLng = UtmPoint(easting, northing, utmPoint.zone).toLatLng()
            // One missing sample aborts the whole block, so a partial block is never sent.
            val alt =
                selectAltByCacheMap(latLng.latitude, latLng.longitude, cacheDataMap) ?: run {
                    return null
                }
            // Altitude is truncated toward zero, e.g. 123.9 m becomes 123.
            terrainDataList += alt.toInt().toShort()
        }
        return TerrainData(
            terrainRequest.lat,
            terrainRequest.lon,
            terrainRequest.gridSpacing,
            bitmaskSource,
            terrainDataList
        )
    }

    private fun getDataByLocalDem(
        request: TerrainRequest, maskUtmPoint: Pair<UByte, UtmPoint>
    ): TerrainData? {
        Log2.debug("getDataByLocalDem", TAG)
        // All local DEM files are reopened for every block, since initCacheDataMap closes the
        // previous set first.
        initCacheDataMap(_localDEMFilePathList.value)
        return generateTerrainData(maskUtmPoint, request)
    }

    private suspend fun getDataByRemote(
        request: TerrainRequest, maskUtmPoint: Pair<UByte, UtmPoint>
    ): TerrainData? {
        Log2.debug("getDataByRemote", TAG)
        val tifFile = findTifFile(request)
        // A downloaded tile that covers the full request range is used like a local DEM.
        if (tifFile != null) {
            initCacheDataMap(listOf(tifFile.absolutePath))
            return generateTerrainData(maskUtmPoint, request)
        }
        // Identifies a request by its corner and spacing, e.g. "301234567_1205678901_100".
        val key =
            request.lat.toString() + "_" + request.lon + "_" + request.gridSpacing
        if (!shouldRequestRemote(key)) {
            Log2.debug("TTL cache findMap size: ${findCache.size()}", TAG)
            return null
        }
        Log2.debug("No matching tif files were found locally: $request", TAG)
        val (fileLeftLatLng, fileRightLatLng) = request.getRequestLatLngRange()
        // Only triggers a download and returns null; the block is answered on a later request once
        // findTifFile finds the new file.
        terrainRepository.requestDemData(listOf(fileLeftLatLng, fileRightLatLng))
        // Recording the time makes shouldRequestRemote skip the same key for the next 10 seconds.
        findCache.put(key, System.currentTimeMillis())
        return null
    }

    private fun getMaskPositionList(
        lat: Int, lon: Int, gridSpacing: UShort, mask: ULong
    ): List<Pair<UByte, UtmPoint>> {
        val maskUtmPointList = mutableListOf<Pair<UByte, UtmPoint>>()
        val latLng =
            LatLng(lat.toMapLatOrLng(), lon.toMapLatOrLng())
        val utmPoint =
            LatLng.toUtm(listOf(latLng), latLng.utmZone).first()

        // Each of the 56 mask bits selects a 4x4 block in an 8-column grid
        for (bit in 0 until 56) {
            if (((mask shr bit) and 1uL) == 0uL) continue
            // E.g. bit 13 gives gy = 1, gx = 5; with step 100 the block corner is 2000 m east and
            // 400 m north of the request corner.
            val gy = bit / 8
            val gx = bit % 8
            val step = gridSpacing.toInt() and 0xFFFF
            val baseLon = utmPoint.easting + gx * 4 * step
            val baseLat = utmPoint.northing + gy * 4 * step
            // The bit index becomes the TerrainData gridbit of this block.
            maskUtmPointList += bit.toUByte() to UtmPoint(
                baseLon, baseLat, utmPoint.zone
            )
        }
        return maskUtmPointList
    }

    private fun TerrainRequest.getRequestLatLngRange(): Pair<LatLng, LatLng> {
        val latLng = LatLng(lat.toMapLatOrLng(), lon.toMapLatOrLng())
        val utmPoint =
            LatLng.toUtm(listOf(LatLng(latLng.latitude, latLng.longitude)), latLng.utmZone).first()
        val step = gridSpacing.toInt() and 0xFFFF
        // 32 = 8 columns x 4 samples and 28 = 7 rows x 4 samples of grid spacing, computed in the
        // UTM zone of the south-west corner.
        val fileRightUtm = UtmPoint(
            utmPoint.easting + step * 32, utmPoint.northing + step * 28, utmPoint.zone
        )
        val fileLeftLatLng = latLng
        val fileRightLatLng = fileRightUtm.toLatLng()
        return Pair(fileLeftLatLng, fileRightLatLng)
    }

    private suspend fun handleTerrainRequest(terrainRequest: TerrainRequest) {
        Log2.debug("handleTerrainRequest: $terrainRequest", TAG)
        val maskUtmPointList =
            getMaskPositionList(
                terrainRequest.lat, terrainRequest.lon, terrainRequest.gridSpacing, terrainRequest.mask
            )
        // Blocks are resolved one at a time, with a 5 ms pause before each.
        maskUtmPointList.forEach {
            delay(5)
            var terrainData: TerrainData? = null
            // A local miss posts a message through the repository and falls through to the remote
            // path.
            if (_localDEMFilePathList.value.isNotEmpty()) {
                terrainData = getDataByLocalDem(terrainRequest, it)
                if (terrainData == null) {
                    terrainRepository.setDemErrorMag(
                        DemMessageType.LOCAL_DEM_LACK_USE_REMOTE,
                        context.getString(R.string.use_remote_dem)
                    )
                }
            }
            if (terrainData == null) {
                terrainData = getDataByRemote(terrainRequest, it)
            }
            if (terrainData != null) {
                // Sent as coming from the autopilot component ID; if no command controller is set
                // the block is silently skipped.
                commandController?.sender?.sendMessage(
                    MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(),
                    TerrainData(
                        terrainData.lat,
                        terrainData.lon,
                        terrainData.gridSpacing,
                        terrainData.gridbit,
                        terrainData.data
                    )
                )
                Log2.debug("TerrainData: $terrainData", TAG)
            }
        }
    }

    private fun initCacheDataMap(filePathList: List<String>) {
        // Previously opened datasets are closed before new ones open. A file GDAL cannot open is
        // logged and skipped, so the map may end empty and every lookup then returns null.
        releaseDEMCache()
        filePathList.forEach { path ->
            val dataset: Dataset? = gdal.Open(path, gdalconstConstants.GA_ReadOnly)
            if (dataset == null) {
                Log2.error("dem file load error path: $path", TAG)
                return@forEach
            }
            cacheDataMap[path] = dataset
        }
    }

    private fun releaseDEMCache() {
        cacheDataMap.values.forEach {
            it.delete()
        }
        cacheDataMap.clear()
    }

    private fun selectAltByCacheMap(
        lat: Double, lon: Double, cacheDataMap: Map<String, Dataset>
    ): Double? {
        if (cacheDataMap.isEmpty()) return null
        cacheDataMap.entries.forEach {
            val ds = it.value
            // Datasets are tried in map order using band 1 only; the first one whose raster
            // contains the point supplies the value.
            val band = ds.GetRasterBand(1) ?: return@forEach
            val gt = DoubleArray(6)
            ds.GetGeoTransform(gt)
            // Invert the affine geotransform to get the pixel under lat/lon
            val determinant = (gt[1] * gt[5] - gt[2] * gt[4])
            // For a north-up raster (gt[2] = gt[4] = 0) this reduces to x = (lon - gt[0]) / gt[1];
            // with gt[0] = 120, gt[1] = 0.001 and lon = 120.0025, x = 2.5.
            val x = (gt[5] * (lon - gt[0]) - gt[2] * (lat - gt[3])) / determinant
            val y = (gt[1] * (lat - gt[3]) - gt[4] * (lon - gt[0])) / determinant
            // The pixel index is x floored. For example, x = 2.4 and x = 2.6 both give 2.
            val px = Math.floor(x).toInt()
            val py = Math.floor(y).toInt()
            // A point outside this raster moves on to the next dataset instead of failing.
            if (px !in 0 until ds.rasterXSize || py !in 0 until ds.rasterYSize) return@forEach
            val buf = DoubleArray(1)
            band.ReadRaster(px, py, 1, 1, 1, 1, gdalconstConstants.GDT_Float64, buf)
            return buf[0]
        }
        Log2.debug("The altitude data was not found: ($lat, $lon)", TAG)
        return null
    }

    fun updateLocalFilePathList(list: List<String>) {
        Log2.debug("updateLocalFilePathList: $list", TAG)
        // Takes effect from the next block handled, because getDataByLocalDem reads the current
        // value each time.
        this._localDEMFilePathList.value = list
    }

    fun getFlyConnectionState(): StateFlow<Boolean> {
        return flyConnectionState
    }

    fun getLocalDEMFilePathList(): StateFlow<List<String>> {
        return localDEMFilePathList
    }

    /**
     * With a request at t = 0, a check at 8000 ms returns false, while one at 12000 ms drops the
     * entry and returns true.
     */
    private fun shouldRequestRemote(key: String): Boolean {
        val last = findCache[key]
        if (last == null) {
            return true // 未命中缓存，应发起请求
        }
        val ageMs = System.currentTimeMillis() - last
        if (ageMs <= findCacheTtl) {
            return false // TTL 内已请求过，跳过
        }
        findCache.remove(key) // 可选：清掉过期条目
        return true // 处理过期，允许再次请求
    }

    /**
     * Runs on the IO dispatcher. Returns true only when the listing succeeds and the first entry's
     * last whitespace-separated token parses as a non-zero number; an empty or unparsable listing
     * counts as size 0.
     */
    suspend fun exitTerrainFile(): Boolean = withContext(Dispatchers.IO) {
        val command =
            mavFTPManagerUseCase.listDirectory(terrainDir)
        val list = (command.data as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        val firstEntry = list.firstOrNull().orEmpty()
        val fileSize = firstEntry.split(Regex("\\s+"))
            .lastOrNull()?.toLongOrNull() ?: 0L
        Log2.debug("exitTerrainFile list: $list size: $fileSize", TAG)

        return@withContext command.status == Status.SUCCESS && fileSize != 0L
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the native GDAL datasets and detaches the listener so the controller no longer
        // calls into this cleared ViewModel.
        releaseDEMCache()
        commonController?.removeTerrainListener(terrainRequestListener)
    }

    companion object {
        private const val TAG = "TerrainViewModel"
    }

    suspend fun removeAllTerrainFile(): Boolean {
        val command =
            mavFTPManagerUseCase.listDirectory(terrainDir)
        val list = (command.data as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        // E.g. "Xname.DAT\t4096" drops its first character, trims tabs and keeps the text before
        // the next tab, giving "name.DAT"; entries of one character or a blank name are skipped.
        val terrainFiles = list.mapNotNull { entry ->
            entry.takeIf { it.length > 1 }?.substring(1)?.trim('\t')?.substringBefore('\t')?.takeIf { it.isNotBlank() }
        }
        terrainFiles.forEach { filename ->
            val filePath = "$terrainDir$filename"
            val response = mavFTPManagerUseCase.removeFile(filePath)
            // Stops at the first FAILURE and returns false; files removed before it stay removed,
            // and any other status counts as success.
            if (response.status == Status.FAILURE) return false
        }
        return true
    }
}
