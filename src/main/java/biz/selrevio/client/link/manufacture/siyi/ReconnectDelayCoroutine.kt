package biz.selrevio.client.link.manufacture.siyi

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Opens the port again after a three second pause.
internal
fun ManufacturerLink.scheduleReconnect() =
    scope.launch {
        delay(3000)
        // Throws if connection was cleared during the three second wait.
        val info = address!!
        scope.launch {
            openPort(info)
        }
    }
