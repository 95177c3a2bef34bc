/*
 * Resizes and reveals an anchored popup once its measured content size is known. When the size is
 * non-null and differs from the stored width or height, it stores the new size and reapplies the
 * layout params. It then fits the height to the available room, writes the params back and posts a
 * visibility change. A null or unchanged size does nothing.
 */
package biz.selrevio.pilot.ui.common.component

import android.widget.FrameLayout
import androidx.compose.ui.unit.IntSize

class UpdateDropdownLayoutCoroutine(
    private val currentContent: androidx.compose.runtime.State<IntSize?>,
    private val dropdownPopupLayout: AnchoredPopupLayout,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val size = currentContent.value
        if (size != null) {
            // Packing into one Long and unpacking it gives back the same width and height, for
            // example 300 and 500.
            val packed = (size.width.toLong() shl 32) or size.height.toLong()
            val width = (packed shr 32).toInt()
            val height = (packed and 0xffffffffL).toInt()
            if (dropdownPopupLayout.contentWidth == null || dropdownPopupLayout.contentWidth != width || dropdownPopupLayout.contentHeight == null || dropdownPopupLayout.contentHeight != height) {
                dropdownPopupLayout.contentHeight = height
                dropdownPopupLayout.contentWidth = width
                val lp = dropdownPopupLayout.composeView.layoutParams as FrameLayout.LayoutParams
                dropdownPopupLayout.applyLayoutParams(lp)

                // Room below the popup's top and above the anchor, each with a 20px margin
                val screenHeightPx = dropdownPopupLayout.context.resources.displayMetrics.heightPixels - lp.topMargin - 20
                val dpTopMargin = dropdownPopupLayout.anchorBounds!!.top - 20
                // Height is limited only when the content is taller than the room below. If there
                // is more room above the anchor, the popup moves above it. Example: anchor top
                // 720, room below 400, content 900 gives height 700 and topMargin 20.
                if (screenHeightPx < dropdownPopupLayout.contentHeight!!) {
                    if (dpTopMargin > screenHeightPx) {
                        if (dpTopMargin < dropdownPopupLayout.contentHeight!!) {
                            lp.height = dpTopMargin
                        } else {
                            lp.height = dropdownPopupLayout.contentHeight!!
                        }
                        lp.topMargin = dropdownPopupLayout.anchorBounds!!.top - lp.height
                    } else {
                        lp.height = screenHeightPx
                    }
                }
                dropdownPopupLayout.composeView.layoutParams = lp
                dropdownPopupLayout.post { dropdownPopupLayout.composeView.visibility = android.view.View.VISIBLE }
            }
        }
    }
}
