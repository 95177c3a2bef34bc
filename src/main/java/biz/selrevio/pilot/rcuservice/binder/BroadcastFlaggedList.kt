/*
 * Callback action that unpacks a flag-and-list pair and passes both to onFlaggedList, list first.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

internal class BroadcastFlaggedList(private val result: Pair<Boolean, ArrayList<Any?>?>) : (RemoteCallback) -> Unit {

    override fun invoke(it: RemoteCallback) {
        val flag = result.first
        it.onFlaggedList(result.second, flag)
    }
}
