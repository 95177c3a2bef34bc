package biz.selrevio.map.manufacturer.amap

import android.location.Location
import com.amap.api.services.core.LatLonPoint
import geocode.CoordinateFormat
import app.log.Log2
import app.parcel.a_2

suspend fun AMapImpl.ReverseGeocodeCoroutine(location: Location) {
    try {
        val point = LatLonPoint(location.latitude, location.longitude)
        val coordinateFormat = CoordinateFormat().apply {
            this.point = point
            // Search within 200 around the point.
            this.radius = 200.0f
            this.extensions = "autonavi"
        }
        val result = offlineHelper.geocodeSearch?.getFromLocation(coordinateFormat)
        label = result!!.i

        Log2.info("get current address: ${result.c}, ${result.i}", "AMapImpl")

        // Download the offline map of the current city if it is not downloaded yet
        if (offlineMapManager?.downloadOfflineMapCityList?.find { it.code == label } == null) {
            offlineMapManager?.downloadByCityCode(label!!)
        }
    } catch (e: a_2) {
        // Search failures of type a_2 are logged and not rethrown.
        Log2.error(e.errorMessage, "AMapImpl", e)
    }
}
