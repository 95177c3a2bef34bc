/*
 * A map-tap handler that ignores every tapped position.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import biz.selrevio.map.model.LatLng

/**
 * 空操作的地图点击监听器
 */
internal object MapClickNoOp : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {
        // 空方法：不执行任何操作
    }
}
