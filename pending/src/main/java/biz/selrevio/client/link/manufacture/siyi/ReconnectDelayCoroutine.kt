package biz.selrevio.client.link.manufacture.siyi

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Opens the port again after a three second pause.
internal
fun SiyiLink.scheduleReconnect() =
    scope.launch {
        delay(3000)
        // Throws if connection was cleared during the three second wait.
        val info = connection!!
        scope.launch {
            openPort(info)
        }
    }
