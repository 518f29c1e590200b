/*
 * Random sources come through the one shared PlatformSupport. defaultRandomSource builds a new
 * ThreadLocalRandomSource on every call, so a caller that wants a single source must keep the one
 * it gets.
 */
package platform;

import randomsource.RandomSource;
import randomsource.ThreadLocalRandomSource;

/**
 * The platform's implementations of the random sources: one shared instance, as Kotlin's PlatformImplementations.
 */
public class PlatformSupport {
    public static final PlatformSupport instance = new PlatformSupport();

    /**
     * The default source of random numbers: one java.util.Random per thread.
     */
    public RandomSource defaultRandomSource() {
        return new ThreadLocalRandomSource();
    }
}
