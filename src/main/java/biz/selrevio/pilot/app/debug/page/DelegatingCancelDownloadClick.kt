/*
 * Forwards each invocation to the wrapped cancel-download callback, adding nothing.
 */
package biz.selrevio.pilot.app.debug.page

class DelegatingCancelDownloadClick(private val cancelDownloadClick: () -> Unit): () -> Unit {
    override fun invoke() {
        cancelDownloadClick.invoke()
    }
}
