/*
 * Takes the latitude and longitude of the given LatLng, passes them to owner.createAmapLatLng, and
 * returns what it builds.
 */
package biz.selrevio.map.manufacturer.amap

import com.amap.api.maps.model.LatLng

class ToWgsLatLngThirdMapper(private val owner: AMapImpl) : Function1<LatLng, LatLng> {
    override fun invoke(latLng: LatLng): LatLng {
        val lat = latLng.latitude
        return owner.createAmapLatLng(lat, latLng.longitude)
    }
}
