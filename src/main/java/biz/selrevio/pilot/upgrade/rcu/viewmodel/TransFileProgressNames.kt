package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus

// Written for the rebuild: the name TransFileDoneFilter reads a transfer progress's state by.

/** The transfer's state: the progress report's [TransFileProgress.code]. */
val TransFileProgress.status: TransFileStatus
    get() = code
