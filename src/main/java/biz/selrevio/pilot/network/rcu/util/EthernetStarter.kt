/*
 * Asks the Ethernet system service to start, after a half-second suspend, by invoking its start
 * method through reflection, then sets a secure settings flag.
 */
package biz.selrevio.pilot.network.rcu.util

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import app.log.Log2
import java.lang.reflect.Method
import kotlinx.coroutines.delay

class EthernetStarter(
    private val context: Context,
    private val contentResolver: ContentResolver
) {
    suspend fun start() {
        delay(500L)
        try {
            // EthernetManager is a hidden API, so it is reached through reflection
            val clazz = Class.forName("android.net.EthernetManager")
            val service = context.getSystemService("ethernet")
            val startMethod: Method = clazz.getDeclaredMethod("start")
            // A null service skips the call, yet success is still logged.
            if (service != null) {
                startMethod.invoke(service)
            }
            Log2.debug("Ethernet was started", "EthernetUtil")
        } catch (e: Exception) {
            e.printStackTrace()
            Log2.error("start fail", "EthernetUtil")
        }
        // Outside the try, so the flag is set even when starting failed.
        Settings.Secure.putInt(contentResolver, "isEthernetStaticOpen", 1)
    }
}
