/*
 * Force-stops a remote-control package on MK15 and MK32 devices, but only when that package or its
 * mcuservice process is running. The stop is made through ActivityManager by reflection. Each
 * expected reflective failure is logged and swallowed, so the caller carries on.
 */
package biz.selrevio.pilot.app

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import biz.selrevio.pilot.airspace.database.CameraDatabase
import app.log.Log2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal fun ForceStopRemoteControlCoroutine(activity: MainActivity) {
    val model = Build.MODEL
    val packageName = "com.example.v1.remotecontrol"
    // On any other device model, the whole check is skipped.
    if (model == "MK15" || model == "MK32") {
        if (CameraDatabase.isProcessRunning(
                activity as Context,
                packageName
            ) || CameraDatabase.isProcessRunning(
                activity as Context, "$packageName:mcuservice"
            )
        ) {
            try {
                Log2.debug(
                    "forceStopPackage packageName = $packageName",
                    "AppUtils"
                )
                val it = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // The method is looked up by name, with one String parameter; if the platform has
                // no such method, NoSuchMethodException is thrown and logged below.
                val method: Method =
                    it.javaClass.getDeclaredMethod("forceStopPackage", String::class.java)
                method.isAccessible = true
                method.invoke(it, packageName)
            } catch (e: NoSuchMethodException) {
                Log2.debug(
                    "forceStopPackage NoSuchMethodException error = ${e.message}",
                    "AppUtils"
                )
            } catch (e: IllegalAccessException) {
                Log2.debug(
                    "forceStopPackage IllegalAccessException error = ${e.message}",
                    "AppUtils"
                )
            } catch (e: InvocationTargetException) {
                // Any exception thrown inside forceStopPackage, such as a permission denial,
                // arrives here wrapped in InvocationTargetException.
                Log2.debug(
                    "forceStopPackage InvocationTargetException error = ${e.message}",
                    "AppUtils"
                )
            }
        }
    }
}
