/*
 * Wraps owner.convertLatLng as a Function1 and returns its result for each LatLng.
 */
package biz.selrevio.map.manufacturer.amap

import com.amap.api.maps.model.LatLng

class ToGcjLatLngMirrorMapper(private val owner: AMapImpl) : Function1<LatLng, LatLng> {
    override fun invoke(latLng: LatLng): LatLng {
        return owner.convertLatLng(latLng)
    }
}
