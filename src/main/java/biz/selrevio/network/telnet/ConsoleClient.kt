package biz.selrevio.network.telnet

/**
 * A shell console on an air or ground unit (TelnetClient is the implementation).
 */
interface ConsoleClient {
    suspend fun disconnect()

    suspend fun executeCommand(command: String, timeout: Int, shellPrompt: String): Result<String>

    suspend fun getFileMd5(filePath: String, timeout: Int, shellPrompt: String): Result<String>
}
