package biz.selrevio.pilot.rcuservice

import biz.selrevio.port.SerialPort
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * RemoteControlService opens the controller's serial device at its fixed path (/dev/ttyHS1); on
 * this machine the device is the stand-in's pseudo-terminal, so the port's constructor runs as
 * written on the path in [target] (needs `instrumentedPackages = ["biz.selrevio.port"]`).
 */
@Implements(SerialPort::class)
class SerialPortRedirect {
    @RealObject
    private lateinit var real: SerialPort

    @Implementation
    protected fun __constructor__(path: String, baudRate: Int) {
        Shadow.invokeConstructor(
            SerialPort::class.java, real,
            ClassParameter.from(String::class.java, target ?: path),
            ClassParameter.from(Int::class.javaPrimitiveType, baudRate),
        )
    }

    companion object {
        @Volatile
        @JvmStatic
        var target: String? = null
    }
}
