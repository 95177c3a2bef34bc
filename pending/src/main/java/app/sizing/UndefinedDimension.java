package app.sizing;

import app.util.MathUtil;

/**
 * A dimension that contains a value which is undefined.
 */
public final class UndefinedDimension extends MathUtil {
    /**
     * equals is not overridden, so only the same instance compares equal. Share this one.
     */
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
