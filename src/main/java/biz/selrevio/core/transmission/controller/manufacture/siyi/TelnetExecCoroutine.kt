/*
 * Asks a telnet console for a remote file's MD5, passing 5000 as the timeout argument and "# " as
 * the prompt. When no console is given, it logs the attempt number and returns null.
 */
package biz.selrevio.core.transmission.controller.manufacture.siyi

import biz.selrevio.network.telnet.ConsoleClient
import biz.selrevio.network.telnet.TelnetClient
import app.log.Log2

/**
 * 通过 telnet 控制台查询远程文件
 */
suspend fun UdpFileTransferController.telnetExecCoroutine(telnetConsoleClient: ConsoleClient?, attempt: Int, remotePath: String): Result<String>? {
    if (telnetConsoleClient == null) {
        Log2.debug("Error: telnetConsoleClient is NULL inside attempt $attempt!", "SIYIUdpTransController")
        return null
    }
    // Any ConsoleClient that is not a TelnetClient throws ClassCastException here.
    return (telnetConsoleClient as TelnetClient).getFileMd5(remotePath, 5000, "# ")
}
