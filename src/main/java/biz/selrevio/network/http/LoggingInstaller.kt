/*
 * Sets the Logging plugin to log everything at LogLevel.ALL through Ktor(0), printing
 * Authorization header values as "***".
 */
package biz.selrevio.network.http

import biz.selrevio.pilot.airspace.database.Ktor
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig

/**
 * 不在控制台日志打印的Request Header
 */
object LoggingInstaller : (LoggingConfig) -> Unit {

    override fun invoke(loggingConfig: LoggingConfig) {
        loggingConfig.apply {
            logger = Ktor(0)

            level = LogLevel.ALL

            sanitizeHeader("***", AuthorizationHeaderPredicate)
        }
    }

}
