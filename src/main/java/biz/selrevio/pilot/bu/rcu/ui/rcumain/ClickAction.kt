package biz.selrevio.pilot.bu.rcu.ui.rcumain

/**
 * 点击动作
 *
 * @property onClick 点击触发器
 */
class ClickAction(val onClick: () -> Unit) : () -> Unit {

    /**
     * Forwards the click to the wrapped callback unchanged.
     */
    override fun invoke() {
        onClick()
    }

}
