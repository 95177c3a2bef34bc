package biz.selrevio.pilot.ui.common.component

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class DropdownPositionUpdater(
    private val dropdownPopupLayout: AnchoredPopupLayout,
) : (androidx.compose.ui.layout.v_2) -> Unit {
    override fun invoke(childCoordinates: androidx.compose.ui.layout.v_2) {
        val popupLayout = dropdownPopupLayout
        // Throws if the child has no parent coordinates.
        val parentCoordinates = childCoordinates.K()!!
        val size = parentCoordinates.p()
        // size packs width in the high 32 bits and height in the low 32, e.g. width 300 and height
        // 40 in one Long.
        popupLayout.anchorWidth = (size shr 32).toInt()
        popupLayout.anchorHeight = (0xffffffffL and size).toInt()
        val position = androidx.compose.ui.layout.w_2.q(parentCoordinates)
        // Bounds combine the parent's position components with its packed size.
        val bounds = androidx.work.impl.model.f_2.e(
            ub.b_2.D(
                androidx.work.impl.model.f_2.q0(b0.c_2.d(position)),
                androidx.work.impl.model.f_2.q0(b0.c_2.e(position)),
            ),
            size,
        )
        // Re-attach the popup only when the anchor bounds changed
        if (bounds != popupLayout.anchorBounds) {
            var params: ViewGroup.MarginLayoutParams? = null
            // The content and the popup are detached before the popup is re-added with new params.
            r7.b_2.L3(popupLayout, null)
            popupLayout.removeView(popupLayout.contentView)
            val host = popupLayout.hostView
            host?.removeView(popupLayout)
            val host1 = popupLayout.hostView
            if (host1 != null) {
                // Size and margins copy the host's first child, so the host must have at least one
                // child.
                val childAt = host1.getChildAt(0)
                val layoutParams = popupLayout.layoutParams
                // Existing margin params are reused and mutated; otherwise new ones are created.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    params = layoutParams
                }
                if (params == null) {
                    params = ViewGroup.MarginLayoutParams(childAt.width, childAt.height)
                } else {
                    params.width = childAt.width
                    params.height = childAt.height
                }
                params.leftMargin = childAt.left
                params.topMargin = childAt.top
                host1.addView(popupLayout, params)
            }
            // Stored even when there is no host, so identical bounds will not trigger another
            // re-attach.
            popupLayout.anchorBounds = bounds
            val contentParams = popupLayout.contentView.layoutParams as FrameLayout.LayoutParams
            popupLayout.updateContentLayoutParams(contentParams)
            popupLayout.contentView.layoutParams = contentParams
            // Content is re-added at index 0 and left INVISIBLE after every re-attach.
            popupLayout.addView(popupLayout.contentView, 0)
            popupLayout.contentView.visibility = View.INVISIBLE
        }
    }
}
