/*
 * Returns a new lambda that passes each Boolean unchanged to the handler.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

fun checkedChangeAdapter(onCheckedChange: (Boolean) -> Unit): ((Boolean) -> Unit) {
    return {
        onCheckedChange.invoke(it)
    }
}
