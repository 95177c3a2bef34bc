package biz.selrevio.client.link.manufacture.siyi

import kotlinx.coroutines.launch

/**
 * Throws when connection is null; opening happens later on scope.
 */
internal fun BaseSiyiLink.startConnection() {
    val info = connection!!
    this as SiyiLink
    scope.launch {
        openPort(info)
    }
}
