/*
 * Converts a LatLng by passing its latitude and longitude to the owner's toNativeLatLng and
 * returning that result.
 */
package biz.selrevio.map.manufacturer.google

import biz.selrevio.map.model.LatLng

class ToNativeLatLngDoubleC(
    private val owner: GoogleMapImpl
) : Function1<LatLng, LatLng> {
    override fun invoke(
        modifier: LatLng
    ): LatLng = owner.run {
        toNativeLatLng(modifier.latitude, modifier.longitude)
    }
}
