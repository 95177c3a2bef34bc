/*
 * Launches openPort on scope; a null address throws before any launch.
 */
package biz.selrevio.client.link.manufacture.siyi

import kotlinx.coroutines.launch

internal fun BaseManufacturerLink.startConnection() {
    val info = address!!
    this as ManufacturerLink
    scope.launch {
        openPort(info)
    }
}
