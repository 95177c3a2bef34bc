/*
 * Turns one of several callback or filter objects into a java.util.function.Predicate, using the
 * kind number fixed at construction to decide how a value is tested. Kinds 0 and 1 run a
 * ValueCallback, kind 2 hands off to ParameterValidationUseCase, and every other kind treats the
 * target as an EntryFilter applied to a FileEntry.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc;

import biz.selrevio.pilot.bu.flight.airroute.usecase.ParameterValidationUseCase;

import emptypref.Intrinsics;
import filesystem.EntryFilter;
import filesystem.FileEntry;
import functions.ValueCallback;

import java.util.Objects;
import java.util.function.Predicate;

public final class WrappedPredicate implements Predicate {
    public final Object target;
    public final int kind;

    /**
     * target must match kind: a ValueCallback for 0 through 2 and an EntryFilter otherwise, or the
     * cast in test fails.
     */
    public WrappedPredicate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public boolean test(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind){
            case 0:
                {
                    ValueCallback valueCallback = (ValueCallback)target;
                    Intrinsics.checkNotNullParameter(valueCallback, "$tmp0");
                    // The callback's return is unboxed to boolean, so a null or non-Boolean return
                    // throws instead of giving false.
                    return (Boolean)valueCallback.invoke(object);
                }
            case 1:
                {
                    ValueCallback valueCallback = (ValueCallback)target;
                    Intrinsics.checkNotNullParameter(valueCallback, "$tmp0");
                    return (Boolean)valueCallback.invoke(object);
                }
            case 2:
                return ParameterValidationUseCase.testParamPredicate((ValueCallback)target, object);
            default:
                {
                    EntryFilter filter = (EntryFilter)target;
                    FileEntry entry = (FileEntry)object;
                    boolean matches;
                    // When the filter's a field holds 12, a non-null entry is enough; any other
                    // value also requires a directory.
                    switch(((androidx.compose.foundation.gestures.snapping.q)filter).a){
                        case 12:
                            matches = Objects.nonNull(entry);
                            break;
                        default:
                            matches = entry != null && entry.isDirectory();
                            break;
                    }
                    return matches;
                }
        }
    }
}
