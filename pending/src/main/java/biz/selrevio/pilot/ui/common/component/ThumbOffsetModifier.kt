package biz.selrevio.pilot.ui.common.component

/**
 * 拇指偏移修饰符委托（纵向偏移）
 * 
 * @param thumbOffsetPx 拇指偏移量（像素）
 */
class ThumbOffsetModifier(
    private val thumbOffsetPx: Float
) : Function1<v0.b_2, v0.i_2> {
    
    override fun invoke(scope: v0.b_2): v0.i_2 {
        // The horizontal part is always 0. toInt truncates toward zero, so 12.7 gives 12 and -3.9
        // gives -3.
        return v0.i_2(
            ub.b_2.D(
                0,
                thumbOffsetPx.toInt()
            )
        )
    }
}
