/*
 * Treats a transfer as finished once its status is terminal, whether COMPLETE or FAILED.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus

internal val TransFileProgress.isTransferFinished: Boolean
    get() = code == TransFileStatus.COMPLETE || code == TransFileStatus.FAILED
