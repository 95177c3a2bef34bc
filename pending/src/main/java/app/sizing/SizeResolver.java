package app.sizing;

import coil.n_2;

/**
 * Resolves the [Size2] to use.
 */
public interface SizeResolver {
    /**
     * The implementations here return a Size2 at once and leave continuation unused.
     */
    Object resolve(n_2 continuation);
}
