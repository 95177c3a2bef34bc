package biz.selrevio.pilot.ui.common.component

/**
 * Captures every argument of one dropdown call so it can be replayed later. Parameter order must
 * match g_2.w exactly, since several adjacent values share type Float or Long.
 */
class DropdownMenuContent(
    private val expanded: Boolean,
    private val onDismissRequest: () -> Unit,
    private val gravity: DropdownGravity,
    private val offset: Long,
    private val padding: Float,
    private val elevation: Float,
    private val verticalSpace: Float,
    private val shape: androidx.compose.ui.graphics.x0_2,
    private val color: Long,
    private val content: (Any?, androidx.compose.runtime.p, Int) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : (androidx.compose.runtime.p, Int) -> Unit {

    /**
     * Only changed has its low bit set; defaultFlags is forwarded as stored and i is ignored.
     */
    override fun invoke(p: androidx.compose.runtime.p, i: Int) {
        org.slf4j.helpers.g_2.w(
            expanded,
            onDismissRequest,
            gravity,
            offset,
            padding,
            elevation,
            verticalSpace,
            shape,
            color,
            content,
            p,
            androidx.compose.runtime.y_2.r(changed or 1),
            defaultFlags
        )
    }
}
