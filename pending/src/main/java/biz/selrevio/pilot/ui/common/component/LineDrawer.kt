package biz.selrevio.pilot.ui.common.component

import drawscope.g_2

class LineDrawer(
    private val lineColor: Long,
    private val current: v0.b_2,
    private val lineWidth: Float
) : Function1<g_2, Unit> {
    override fun invoke(canvas: g_2) {
        // The line runs down the horizontal centre at full height; for example, a width of 200
        // puts it at x 100 from y 0 to the height.
        val centerX = b0.f_2.d(canvas.e()) / 2
        val start = ub.b_2.L(centerX, 0f)
        val end = ub.b_2.L(centerX, b0.f_2.b(canvas.e()))
        val strokePx = current.e0(lineWidth)

        g_2.Z(
            canvas,
            lineColor,
            start,
            end,
            strokePx,
            0,
            null,
            0,
            496
        )
    }
}
