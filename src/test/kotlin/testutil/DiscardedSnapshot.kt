package testutil

import androidx.compose.runtime.snapshots.Snapshot

/**
 * Runs [block] in a mutable snapshot that is thrown away, so Compose state written outside a composition never
 * reaches the global snapshot, whose pending writes would keep later Compose tests in this process from getting idle.
 */
fun inDiscardedSnapshot(block: () -> Unit) {
    val snapshot = Snapshot.takeMutableSnapshot()
    try {
        snapshot.enter(block)
    } finally {
        snapshot.dispose()
    }
}
