package biz.selrevio.map.manufacturer.amap

import android.location.Location
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeQuery
import app.log.Log2
import com.amap.api.services.core.AMapException

suspend fun AMapImpl.ReverseGeocodeCoroutine(location: Location) {
    try {
        val point = LatLonPoint(location.latitude, location.longitude)
        // Search within 200 around the point.
        val coordinateFormat = RegeocodeQuery(point, 200.0f, "autonavi")
        val result = offlineHelper.getFromLocation(coordinateFormat)
        label = result!!.cityCode

        Log2.info("get current address: ${result.formatAddress}, ${result.cityCode}", "AMapImpl")

        // Download the offline map of the current city if it is not downloaded yet
        if (offlineMapManager?.downloadOfflineMapCityList?.find { it.code == label } == null) {
            offlineMapManager?.downloadByCityCode(label!!)
        }
    } catch (e: AMapException) {
        // Search failures of type AMapException are logged and not rethrown.
        Log2.error(e.errorMessage, "AMapImpl", e)
    }
}
