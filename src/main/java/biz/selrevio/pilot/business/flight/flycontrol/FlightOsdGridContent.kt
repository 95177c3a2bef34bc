/*
 * Fills a lazy grid with one cell per OsdItem. The count, content type and cell content all index
 * into the same list, so their indices stay aligned. An empty list shows no cells. The list is
 * captured at construction, so a changed list needs a new instance.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

class FlightOsdGridContent(
    private val flightOsdTypeItemList: List<OsdItem>,
    private val editSetting: MutableState<OsdInfoSetting>
) :
    (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        lazyVerticalGrid.items(
            count = flightOsdTypeItemList.size,
            contentType = ContentTypeLookup(
                ContentTypeNull,
                flightOsdTypeItemList
            ),
            itemContent = FlightOsdItemCell(flightOsdTypeItemList, editSetting)
        )
    }
}
