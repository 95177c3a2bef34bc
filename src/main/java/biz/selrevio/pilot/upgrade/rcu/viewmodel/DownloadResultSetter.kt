/*
 * Callback that writes each received boolean into a shared Ref, overwriting earlier values.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlin.jvm.internal.Ref

class DownloadResultSetter(
    private val downloadResult: Ref.BooleanRef
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        downloadResult.element = p1
    }
}
