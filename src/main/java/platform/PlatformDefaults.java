package platform;

import random.provider.RandomSource;
import random.provider.ThreadLocalRandomSource;

/**
 * The implementations that this platform uses by default.
 */
public class PlatformDefaults {
    /**
     * One shared instance through which callers get the defaults.
     */
    public static final PlatformDefaults current = new PlatformDefaults();

    public RandomSource createRandom() {
        // Each call returns a new source.
        return new ThreadLocalRandomSource();
    }
}
