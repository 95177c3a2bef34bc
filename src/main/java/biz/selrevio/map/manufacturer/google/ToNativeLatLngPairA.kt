/*
 * Converts a LatLng through the owner's toNativeLatLngAlt, not toNativeLatLng, passing its
 * latitude and longitude separately.
 */
package biz.selrevio.map.manufacturer.google

import biz.selrevio.map.model.LatLng

class ToNativeLatLngPairA(
    private val owner: GoogleMapImpl
) : Function1<LatLng, LatLng> {
    override fun invoke(
        modifier: LatLng
    ): LatLng = owner.run {
        toNativeLatLngAlt(modifier.latitude, modifier.longitude)
    }
}
