/*
 * Forwards each invocation to the wrapped download callback, adding nothing.
 */
package biz.selrevio.pilot.app.debug.page

class DelegatingDownloadClick(private val downloadClick: () -> Unit): () -> Unit {
    override fun invoke() {
        downloadClick.invoke()
    }
}
