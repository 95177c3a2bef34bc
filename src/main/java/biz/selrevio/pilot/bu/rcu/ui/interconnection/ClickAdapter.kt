/*
 * Returns a new lambda that forwards each call to the handler.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

fun clickAdapter(onClick: () -> Unit): (() -> Unit) {
    return {
        onClick.invoke()
    }
}
