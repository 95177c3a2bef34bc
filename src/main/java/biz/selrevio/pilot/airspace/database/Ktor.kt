package biz.selrevio.pilot.airspace.database

import android.util.Log
import io.ktor.client.plugins.logging.Logger

/**
 * The Ktor client's logger: writes each log message of the HTTP client to the Android log
 * under the tag "Ktor". type 0 is the only kind used (the HTTP client wrapper's logging).
 */
class Ktor(private val type: Int) : Logger {
    override fun log(message: String) {
        Log.d("Ktor", message)
    }
}
