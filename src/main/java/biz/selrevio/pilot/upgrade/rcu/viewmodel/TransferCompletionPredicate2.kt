/*
 * Treats a transfer as finished when its status is either complete or failed.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus

private val transferCompletionPredicate2: (TransFileProgress) -> Boolean = {
    it.code == TransFileStatus.COMPLETE || it.code == TransFileStatus.FAILED
}
