/*
 * Wraps startClick in a new lambda that only calls it, adding no behavior of its own.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

/**
 * 包装开始按钮的点击回调
 */
fun startClickDelegate(
    startClick: () -> Unit
): () -> Unit {
    val res: () -> Unit = {
        startClick()
    }
    return res
}
