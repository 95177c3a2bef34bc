/*
 * Placement callback that keeps an AnchoredPopupLayout in step with its anchor. It reads the
 * parent layout's size and window position and stores the anchor size. It rebuilds the popup's
 * view attachment only when the anchor bounds have changed. The rebuild detaches the popup,
 * re-adds it to its decor view sized and offset like that view's first child, stores the new
 * bounds, reapplies the content layout params and re-adds composeView as invisible.
 */
package biz.selrevio.pilot.ui.common.component

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.layout.positionInWindow
import androidx.lifecycle.setViewTreeLifecycleOwner
import kotlin.math.roundToInt

class DropdownPositionUpdater(
    private val dropdownPopupLayout: AnchoredPopupLayout,
) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {
    override fun invoke(childCoordinates: androidx.compose.ui.layout.LayoutCoordinates) {
        val popupLayout = dropdownPopupLayout
        // Throws if the coordinates have no parent layout.
        val parentCoordinates = childCoordinates.parentLayoutCoordinates!!
        // Width goes into the high 32 bits and height into the low 32, and both are read back out;
        // for example, 300x120 packs as 300 shl 32 or 120.
        val size = parentCoordinates.size.run { (width.toLong() shl 32) or height.toLong() }
        popupLayout.anchorWidth = (size shr 32).toInt()
        popupLayout.anchorHeight = (0xffffffffL and size).toInt()
        val position = parentCoordinates.positionInWindow()
        // Bounds are left, top, right, bottom in whole pixels; for example, position (10.4, 20.6)
        // with size 300x120 gives (10, 21, 310, 141).
        val bounds = geometry.Bounds(
            position.x.roundToInt(),
            position.y.roundToInt(),
            position.x.roundToInt() + (size shr 32).toInt(),
            position.y.roundToInt() + (0xffffffffL and size).toInt(),
        )
        // Re-attach the popup only when the anchor bounds changed
        if (bounds != popupLayout.anchorBounds) {
            var params: ViewGroup.MarginLayoutParams? = null
            popupLayout.setViewTreeLifecycleOwner(null)
            popupLayout.removeView(popupLayout.composeView)
            val host = popupLayout.decorView
            host?.removeView(popupLayout)
            val host1 = popupLayout.decorView
            // Without a decor view the popup is not re-added, but the bounds and composeView are
            // still updated below.
            if (host1 != null) {
                val childAt = host1.getChildAt(0)
                val layoutParams = popupLayout.layoutParams
                // Existing margin params are reused and resized, and any other param type is
                // replaced by new margin params.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    params = layoutParams
                }
                if (params == null) {
                    params = ViewGroup.MarginLayoutParams(childAt.width, childAt.height)
                } else {
                    params.width = childAt.width
                    params.height = childAt.height
                }
                // The decor view must have at least one child, because its first child supplies
                // the popup's size and offset.
                params.leftMargin = childAt.left
                params.topMargin = childAt.top
                host1.addView(popupLayout, params)
            }
            popupLayout.anchorBounds = bounds
            val contentParams = popupLayout.composeView.layoutParams as FrameLayout.LayoutParams
            popupLayout.applyLayoutParams(contentParams)
            popupLayout.composeView.layoutParams = contentParams
            popupLayout.addView(popupLayout.composeView, 0)
            popupLayout.composeView.visibility = View.INVISIBLE
        }
    }
}
