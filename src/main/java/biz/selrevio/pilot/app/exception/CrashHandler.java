/*
 * Collects app and device details when a thread dies with an uncaught exception, then hands the
 * crash to coroutines. The single instance comes from a synchronized Lazy built by
 * CrashHandlerFactory. contextRef must point at a live Context before any crash. uncaughtException
 * fills the shared, insertion-ordered customInfo map with version and Build values, logs, and then
 * launches HandleCrashBlock and AfterCrashBlock on an IO-dispatched scope. customInfo lives across
 * calls, so a later crash overwrites keys that an earlier one wrote.
 */
package biz.selrevio.pilot.app.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

public final class CrashHandler implements Thread.UncaughtExceptionHandler
{
    public static final Lazy lazyHandler;
    public WeakReference contextRef;
    public final LinkedHashMap customInfo;
    public final SimpleDateFormat dateFormat;
    public final CoroutineScope scope;
    
    static {
        // SYNCHRONIZED lets only one thread run the factory, so concurrent first calls to
        // getCrashHandler get the same object.
        lazyHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CrashHandlerFactory.INSTANCE);
    }
    
    /** The one handler, built on first access. */
    public static CrashHandler getCrashHandler() {
        return (CrashHandler) lazyHandler.getValue();
    }

    public CrashHandler() {
        this.customInfo = new LinkedHashMap();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        // Loads the dispatcher holder class before the scope is created
        final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }
    
    @Override
    public final void uncaughtException(final Thread thread, final Throwable t) {
        final WeakReference contextRef = this.contextRef;
        // Throws NullPointerException if contextRef was never set or its Context was already
        // collected; the rest of the handler then does not run.
        Objects.requireNonNull(contextRef);
        final Object value = contextRef.get();
        Objects.requireNonNull(value);
        final Context context = (Context)value;
        final Map customInfo = this.customInfo;
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            if (packageInfo != null) {
                final String versionName = packageInfo.versionName;
                String s;
                // A missing version name is stored as the text "null". As an example, versionCode
                // 12 is stored as "12".
                if (versionName == null) {
                    s = "null";
                }
                else {
                    s = versionName;
                }
                final String string = "" + packageInfo.versionCode;
                customInfo.put("versionName", s);
                customInfo.put("versionCode", string);
            }
        }
        catch (final PackageManager.NameNotFoundException ex) {
            // If the package lookup fails, the version keys keep whatever an earlier crash stored,
            // or stay absent.
            Log.e("CrashHandler", "an error occurred when collect package info", (Throwable)ex);
        }
        final Field[] declaredFields = Build.class.getDeclaredFields();
        Objects.requireNonNull(declaredFields);
        // Each declared field of Build is read statically and stored under its own name; a field
        // that fails to read is logged and skipped without stopping the loop.
        for (int length = declaredFields.length, i = 0; i < length; ++i) {
            final Field field = declaredFields[i];
            try {
                field.setAccessible(true);
                final String name = field.getName();
                customInfo.put(name, String.valueOf(field.get((Object)null)));
            }
            catch (final Exception ex2) {
                Log.e("CrashHandler", "an error occurred when collect crash info", (Throwable)ex2);
            }
        }
        Log.i("CrashHandler", "addCustomInfo: \u7a0b\u5e8f\u51fa\u9519\u4e86...");
        final HandleCrashBlock handleCrashBlock = new HandleCrashBlock(this, t, null);
        final CoroutineScope scope = this.scope;
        // Both blocks start right away on the IO scope; nothing here makes AfterCrashBlock wait
        // for HandleCrashBlock to finish.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, handleCrashBlock);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AfterCrashBlock(null));
    }
}
