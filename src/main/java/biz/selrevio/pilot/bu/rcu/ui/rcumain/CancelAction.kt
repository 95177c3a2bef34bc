package biz.selrevio.pilot.bu.rcu.ui.rcumain

/**
 * 取消动作
 *
 * @property onCancel 取消写参数
 */
class CancelAction(val onCancel: () -> Unit) : () -> Unit {

    /**
     * Forwards the cancel click to the supplied callback and does nothing else.
     */
    override fun invoke() {
        onCancel()
    }

}
