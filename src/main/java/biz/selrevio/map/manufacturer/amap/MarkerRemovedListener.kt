/*
 * When invoked, it drops the given marker from the owner's markers collection.
 */
package biz.selrevio.map.manufacturer.amap

class MarkerRemovedListener(private val owner: AMapImpl) : Function1<AMapMarker, Unit> {
    override fun invoke(marker: AMapMarker) {
        owner.markers.remove(marker)
    }
}
