/*
 * Waits two seconds, then applies location type 5 to the map style.
 */
package biz.selrevio.map.manufacturer.amap

import kotlinx.coroutines.delay

suspend fun AMapImpl.EnableMyLocationCoroutine() {
    delay(2000)
    myLocationStyle.myLocationType(5)
    aMap?.myLocationStyle = myLocationStyle
}
