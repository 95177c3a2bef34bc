/*
 * Downloads elevation tiles as tif files into an app-specific directory and reads the dimensions
 * of remote images. downloadDemTiles turns a set of points into a padded bounding box and reuses a
 * stored tif whose name encodes a box containing it. Otherwise it requests that box from the
 * server and reports through the given callbacks. Downloads are named in the same lat_lng_lat_lng
 * layout that the reuse check parses.
 */
package biz.selrevio.pilot.business.common.intent.http

import android.content.Context
import android.graphics.BitmapFactory
import biz.selrevio.map.model.LatLng
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import biz.selrevio.pilot.app.login.AesSignature
import biz.selrevio.pilot.preferences.AppPreferences
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import app.log.Log2
import java.io.File

class DemRepository(userPreferencesRepository: AppPreferences, context: Context) {
    private val apiClient = HttpClientWrapper("")
    private val demDirectory = File(context.getExternalFilesDir("dem"), "remote")

    /**
     * Created up front so that listFiles and downloadFile have a directory to work with.
     */
    init {
        if (!demDirectory.exists()) {
            demDirectory.mkdirs()
        }
    }

    /**
     * Decodes only the image header. If the image cannot be read, BitmapFactory sets outWidth and
     * outHeight to -1, so the result is (-1, -1); null comes only from an exception.
     */
    suspend fun fetchImageSize(  imgUrl: String): Pair<Int, Int>? {
        try {
            // 下载图片数据
            val requestUrl = apiClient.baseUrl + imgUrl
            val httpStatement = apiClient.client.prepareGet(requestUrl)
            val httpResponse = httpStatement.execute()
            val response = HttpResponse(httpResponse.body<ByteArray>(), httpResponse.status.value, httpResponse.status.description)
            val bytes: ByteArray = response.body

            val byteArrayInputStream = bytes.inputStream()
            // 创建 BitmapFactory.Options 对象
            val options = BitmapFactory.Options().apply {
                // 仅获取图片尺寸信息，不加载真实图片内容
                inJustDecodeBounds = true
            }

            // 解析输入流中的图片尺寸信息，将其存回此接收器，而不是返回Bitmap
            BitmapFactory.decodeStream(byteArrayInputStream, null, options)


            // 获取宽高
            val width = options.outWidth
            val height = options.outHeight
            Log2.debug("getRemoteImgSize url: $imgUrl", "BevelRouteViewModel")
            // 返回宽高的 Pair
            return Pair(width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            // 出现异常返回null
            return null
        }
    }




    /**
     * If no point survives the zero filter, minOf throws NoSuchElementException outside the try
     * block, so the exception reaches the caller and callback is never called.
     */
    suspend fun downloadDemTiles(
        tiles: List<LatLng>,
        progress: () -> Unit,
        callback: (String?) -> Unit
    ) {
        // 过滤掉latitude或longitude为0的LatLng对象
        val filteredList = tiles.filter { it.latitude != 0.0 && it.longitude != 0.0 }

        val minLat = filteredList.minOf { it.latitude }
        val maxLat = filteredList.maxOf { it.latitude }
        val minLng = filteredList.minOf { it.longitude }
        val maxLng = filteredList.maxOf { it.longitude }

        val minCorner = LatLng(minLat, minLng)
        val maxCorner = LatLng(maxLat, maxLng)

        // Each corner is projected in its own UTM zone, so the padding is measured in meters
        // around each corner separately.
        val utmPointSouth  = LatLng.toUtm(listOf(minCorner), minCorner.getUTMZone()).first()
        val utmPointNorth  = LatLng.toUtm(listOf(maxCorner), maxCorner.getUTMZone()).first()
        Log2.debug("getLatLngRange: $minCorner $maxCorner", "RouteApi")
        // 1000 m north or south is about 0.009 degrees of latitude, so a box from latitude 30.000
        // to 30.010 grows to roughly 29.991 to 30.019.
        val diff: Double = 1000.0
        // Widen the range by diff meters on each side in UTM coordinates
        val southWest = utmPointSouth.copy(easting = utmPointSouth.easting - diff, northing = utmPointSouth.northing - diff).toLatLng()
        val northEast=  utmPointNorth.copy(easting = utmPointNorth.easting + diff, northing = utmPointNorth.northing + diff).toLatLng()
        val bounds = Pair(southWest, northEast)

        // Skip the download if a stored tif already covers the range
        val existingFiles = (demDirectory.listFiles { file -> file.extension == "tif" }?.toList() ?: emptyList()).map{ f ->f.nameWithoutExtension.split("_")
            .mapNotNull { it.toDoubleOrNull() }
            .let{
                if (it.size == 4) {
                    val minLat = it[0]
                    val minLng = it[1]
                    val maxLat = it[2]
                    val maxLng = it[3]
                    val isLessThanOrEqual = bounds.first.latitude >= minLat && bounds.first.longitude >= minLng && bounds.second.latitude <= maxLat && bounds.second.longitude <= maxLng
                    if (isLessThanOrEqual) {
                        Log2.debug("已存在该范围经纬度的tif文件", "RouteApi")
                        // This is a non-local return from downloadDemTiles through the inline map
                        // and let, so neither progress nor callback is invoked when a stored file
                        // already covers the box.
                        return
                    }
                }
            }



        }


        // Begins with a slash because it is appended directly to the directory's absolute path.
        val fileName = "/${bounds.first.latitude}_${bounds.first.longitude}_${bounds.second.latitude}_${bounds.second.longitude}.tif"
        val  lonParam = "?minLon=${bounds.first.longitude}"
        val  latParam = "&minLat=${bounds.first.latitude}"
        // The query gives longitude before latitude, unlike the file name.
        val  CoordParam = lonParam + latParam + "&maxLon=${bounds.second.longitude}"+ "&maxLat=${bounds.second.latitude}"
        val endpoint = "/dem/download" + CoordParam
        val signature = AesSignature().getSignature()
        val headers = mapOf(
            "signature" to signature,
        )

        try {
            Log2.debug("path: ${demDirectory.absolutePath + fileName}", "RouteApi")
            // Exceptions here are printed, and callback then receives null.
            apiClient.downloadFile(
                filePath = demDirectory.absolutePath + fileName,
                url = "https://api.example:8080" + endpoint,
                headers = headers,
                handler = ResponseCallbackHandler(
                    progress,
                    callback
                )
            )

        } catch (e: Exception) {
            e.printStackTrace()
            // A null result tells the caller that the download threw an exception.
            callback(null)
        }
    }
}
