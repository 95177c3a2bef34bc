/*
 * Adapts a callback to Function0, passing each invoke directly to onClick.
 */
package biz.selrevio.pilot.ui.common.component

/**
 * 点击处理委托
 * 
 * @param onClick 点击回调
 */
class ClickDelegate(
    private val onClick: () -> Unit
) : Function0<Unit> {
    
    override fun invoke() {
        onClick()
    }
}
