/*
 * Gives every OsdItem the same null content type, so all grid cells share one type.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

object ContentTypeNull : (OsdItem) -> Nothing? {
    override fun invoke(item: OsdItem): Nothing? {
        return null // 返回 null 表示使用默认 contentType
    }
}
