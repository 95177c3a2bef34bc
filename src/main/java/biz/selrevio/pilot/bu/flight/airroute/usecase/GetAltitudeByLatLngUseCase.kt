/*
 * Returns terrain heights for a list of points by reading a local GeoTIFF elevation raster through
 * GDAL. getTerrainHeightByLatLngList reduces the points to a bounding box. findTifFile then picks
 * a file in the repository's DEM directory whose name encodes a box covering it. If no file covers
 * the box and either the token is present or MathUtil.enabled is true, the repository is asked for
 * data and the search runs again. initDEMCache must run before selectAltitude, because it opens
 * the file and fills the three cached fields that every single-point lookup reads. If any one
 * point cannot be resolved, the whole call fails with onMissing and an empty list.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository
import biz.selrevio.pilot.preferences.AppPreferences
import app.log.Log2
import org.gdal.gdal.Band
import org.gdal.gdal.Dataset
import org.gdal.gdal.gdal
import org.gdal.gdalconst.gdalconstConstants
import app.util.MathUtil
import java.io.File

private const val DEBUG_TAG = "GetAltitudeByLatLngUseCase"

class GetAltitudeByLatLngUseCase(
    private val terrainRepository: TerrainRepository,
    private val userPreferencesRepository: AppPreferences
) {

    // 上一个文件相关的 Dataset、Band 与 GeoTransform 缓存
    private var cachedDataset: Dataset? = null
    /**
     * Band 1 of cachedDataset; it and cachedGeoTrans are set only when opening succeeds, and
     * selectAltitude returns null while any of the three cached fields is null.
     */
    private var cachedBand: Band? = null
    /**
     * Holds the six GDAL geotransform coefficients that map pixel column and row to longitude and
     * latitude; selectAltitude inverts them.
     */
    private var cachedGeoTrans: DoubleArray? = null

    /**
     * 在 demDir 下查找第一个 .tif 文件，其文件名格式形如 "x1_y1_x2_y2.tif"
     * （最小纬度_最小经度_最大纬度_最大经度），且 `range`（左下角经纬度和右上角经纬度）
     * 的两个点都位于文件的经纬度范围内。若未找到，返回 null。
     */
    private fun findTifFile(range: Pair<LatLng, LatLng>): File? {
        val lonLat0 = range.first
        val lonLat1 = range.second

        val tifFiles = terrainRepository.demDir
            .listFiles { file -> file != null && file.isFile && file.name.endsWith(".tif") }
            ?.asList()?.filterNotNull() ?: emptyList()
        for (file in tifFiles) {
            val name = file.nameWithoutExtension
            val parts = name.split("_")
            // Non-numeric parts are dropped before counting, so only names yielding exactly four
            // numbers are considered; e.g. 22.5_113.8_23.0_114.5 gives x1=22.5, y1=113.8, x2=23.0,
            // y2=114.5.
            val coords = parts.mapNotNull { it.toDoubleOrNull() }
            if (coords.size == 4) {
                val x1 = coords[0]
                val y1 = coords[1]
                val x2 = coords[2]
                val y2 = coords[3]
                // Containment is inclusive, so the range (22.6, 113.9)-(22.9, 114.2) fits the
                // example file; the first match in listFiles order wins, and that API does not
                // define the order.
                if (lonLat0.latitude >= x1 &&
                    lonLat0.longitude >= y1 &&
                    lonLat1.latitude <= x2 &&
                    lonLat1.longitude <= y2
                ) {
                    Log2.info(
                        "getTifFile: ${file.name}",
                        DEBUG_TAG
                    )
                    return file
                }
            }
        }
        return null
    }

    /**
     * 根据经纬度列表计算最小包围矩形（WGS84），并返回左下角与右上角两点经纬度。
     */
    private fun getBoundingBox(list: List<LatLng>): Pair<LatLng, LatLng> {
        // Min and max are taken separately per axis, so the first point holds the smallest
        // latitude and longitude and the second the largest, which is what findTifFile compares;
        // an empty list makes minOf throw.
        val west = list.minOf { it.latitude }
        val east = list.maxOf { it.latitude }
        val south = list.minOf { it.longitude }
        val north = list.maxOf { it.longitude }
        val southWest = LatLng(west, south)
        val northEast = LatLng(east, north)
        return Pair(southWest, northEast)
    }

    /**
     * 初始化并缓存地形数据 Dataset、Band 与 GeoTransform
     */
    private fun initDEMCache(tifFilePath: String) {
        gdal.AllRegister()
        gdal.SetConfigOption("gdal_FILENAME_IS_UTF8", "YES");
        // Frees the native dataset from the previous call before its reference is overwritten.
        cachedDataset?.delete()
        cachedDataset = gdal.Open(
            tifFilePath,
            gdalconstConstants.GA_ReadOnly
        )
        cachedDataset?.let {
            cachedBand = it.GetRasterBand(1)
            cachedGeoTrans = DoubleArray(6).also { geo ->
                it.GetGeoTransform(geo)
            }
        } ?: run {
            // When GDAL cannot open the file, the file is deleted so later calls will not match it
            // and will take the request path instead; cachedDataset stays null, so every
            // selectAltitude call returns null.
            File(tifFilePath).run {
                if (exists()) {
                    Log2.debug("initDEMCache: 删除文件 $tifFilePath 结果 = ${delete()}", DEBUG_TAG)
                }
            }
            return
        }
        Log2.info(
            "initDEMCache cachedDataset: $cachedDataset cachedBand: $cachedBand cachedGeoTrans: $cachedGeoTrans",
            DEBUG_TAG
        )
    }

    /**
     * 根据经纬度获取高程（单点接口）
     */
    private fun selectAltitude(latitude: Double, longitude: Double): Double? {
        // 如果 cachedDataset / cachedBand / cachedGeoTrans 为 null，则打印日志并返回 null
        if ((cachedDataset == null ||
                    cachedBand == null ||
                    cachedGeoTrans == null)
        ) {
            Log2.info(
                "cachedDataset: $cachedDataset cachedBand: $cachedBand cachedGeoTrans: $cachedGeoTrans",
                DEBUG_TAG
            )
            return null
        }
        val (dataset, band, cachedGeoTrans) = Triple(cachedDataset, cachedBand, cachedGeoTrans)
        // 安全转换为非空类型
        val ds = dataset ?: return null
        val bd = band ?: return null
        val gt = cachedGeoTrans ?: return null

        // Inverts the affine geotransform. For gt = [100, 0.001, 0, 30, 0, -0.001], lon 100.0123
        // and lat 29.9876 give 12.3 and 12.4. Flooring gives pixel (12, 12).
        val denominator = gt[1] * gt[5] - gt[2] * gt[4]
        val xOffset = Math.floor((gt[5] * (longitude - gt[0]) - gt[2] * (latitude - gt[3])) / denominator).toInt()
        val yOffset = Math.floor((gt[1] * (latitude - gt[3]) - gt[4] * (longitude - gt[0])) / denominator).toInt()
        val xSize = ds.GetRasterXSize()
        val ySize = ds.GetRasterYSize()
        // Points outside the raster, including those left of or above it that floor to negative
        // offsets, yield null rather than an edge value.
        if (xOffset < 0 || xOffset >= xSize || yOffset < 0 || yOffset >= ySize) {
            Log2.info("经纬度不在范围内：($latitude, $longitude)", DEBUG_TAG)
            return null
        }
        val altitudeBuf = DoubleArray(1)
        // Reads a 1x1 window at that pixel, converted to Float64, into the one-element buffer.
        bd.ReadRaster(xOffset, yOffset, 1, 1, 1, 1, gdalconstConstants.GDT_Float64, altitudeBuf)
        return altitudeBuf[0]
    }

    /**
     * 验证 token 是否有效
     * 如果 token 为空或空白，则返回 false
     * 否则返回 true
     */
    private suspend fun verifyTokenValid(): Boolean {
        val token = userPreferencesRepository.getToken()
        if (token.isNullOrBlank()) {
            return false
        }
        return true
    }

    /**
     * 高程接口（批量接口版本），按下面的步骤实现：
     * 1. 参数分类
     * 2. 选择 DEM 文件
     * 3. 生成高程结果
     * 4. 返回 List<Float>
     * 在 tif 文件不存在的情况下，需要从后台获取数据。
     * 获取 tif 数据的时候需要校验 token 是否有效
     * [如果 token 有效] 拉取 tif 数据，然后再进行二次匹配，匹配上了最好，否则回调 onMissing 并返回空
     * [如果 token 无效] 直接返回空
     *
     */
    suspend fun getTerrainHeightByLatLngList(
        latLngList: List<LatLng>,
        onMissing: () -> Unit
    ): List<Float> {
        // Returns early because getBoundingBox cannot handle an empty list.
        if (latLngList.isEmpty()) {
            return emptyList()
        }
        // 1. 参数分类：计算最小包围矩形
        val range = getBoundingBox(latLngList)
        // 2. 选择 DEM 文件
        var selectedFile: File? = findTifFile(range)
        if (selectedFile == null) {
            // 校验 token 是否有效
            val isTokenValid = verifyTokenValid()
            // Token 有效（或开关开启），调用 requestDemData 并等待回调
            if (isTokenValid || MathUtil.enabled) {
                // Only the two corners of the bounding box are sent, not the individual points.
                val neededRegion = listOf(
                    range.first,
                    range.second
                )
                Log2.info("本地未查询到符合请求的tif文件: $range", DEBUG_TAG)
                // After this call returns, selectedFile is non-null only if onFileDownloaded has
                // already run and found a covering file; otherwise the onMissing branch below
                // runs.
                terrainRepository.requestDemData(
                    neededRegion,
                    onFileDownloaded = {
                        // 下载完成，重新查找文件
                        selectedFile = findTifFile(range)
                    }
                )
            } else {
                return emptyList()
            }
        }
        // 3. 下载完成→匹配文件
        selectedFile?.let {
            // 初始化 DEM 缓存
            Log2.info("select file: $it", DEBUG_TAG)
            // The file is reopened on every call, even when it matches the previous one.
            initDEMCache(it.absolutePath)
            val resultList = mutableListOf<Float>()
            for (latLng in latLngList) {
                // The first point that cannot be resolved aborts the batch: onMissing fires and
                // any heights already computed are discarded.
                val h = selectAltitude(latLng.latitude, latLng.longitude) ?: run {
                    onMissing()
                    return emptyList()
                }
                // 保留一位小数
                val rounded1 = (Math.rint(h * 10) / 10).toFloat() // 一位小数
                resultList.add(rounded1)
            }
            return resultList
        } ?: run {
            // 下载后仍未找到对应的 tif 文件，回调失败
            onMissing()
            return emptyList()
        }
    }
}
