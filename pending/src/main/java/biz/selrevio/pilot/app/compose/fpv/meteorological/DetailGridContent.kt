/*
 * Adds one lazy-grid item per MetDetailItem. The count is detailItems.size, the content type comes
 * from DetailItemContentType built over NullResultLambda, and the item body is DetailItemContent
 * passed through g_2.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.lazy.grid.k_2
import androidx.compose.foundation.lazy.grid.m0_2
import androidx.compose.runtime.internal.g_2

class DetailGridContent(
    private val detailItems: List<MetDetailItem>,
) : (m0_2) -> Unit {
    override fun invoke(scope: m0_2) {
        val detailItems = detailItems
        // One grid item per detail entry, with the default (null) content type
        val contentType = NullResultLambda
        // An empty list passes 0 as the count.
        val size = detailItems.size
        val itemContentType = DetailItemContentType(contentType, detailItems)
        val itemContent = DetailItemContent(detailItems)
        val composableContent = g_2(true, 699646206, itemContent)
        (scope as k_2).q(size, null, null, itemContentType, composableContent)
    }
}
