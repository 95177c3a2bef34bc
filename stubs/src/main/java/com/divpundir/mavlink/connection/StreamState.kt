// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.connection

/** Whether a connection's reading side is running. */
sealed class StreamState {

    /** Connected and reading frames. */
    data object Active : StreamState()

    /** Not connected yet, closed, or stopped by [cause]. */
    data class Inactive(val cause: Throwable? = null) : StreamState()
}
