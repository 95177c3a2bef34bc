package biz.selrevio.pilot.app.exception;

import kotlin.jvm.functions.Function0;

/**
 * Written for the rebuild (missing from the first commit): builds the one CrashHandler when
 * CrashHandler.lazyHandler is first read.
 */
public final class CrashHandlerFactory implements Function0<CrashHandler> {
    public static final CrashHandlerFactory INSTANCE = new CrashHandlerFactory();

    @Override
    public CrashHandler invoke() {
        return new CrashHandler();
    }
}
