package random.provider;

import java.io.Serializable;

import platform.PlatformDefaults;

/**
 * Represents any source of randomness.
 */
public abstract class RandomSource {

    public abstract int nextInt();

    /**
     * The default [RandomSource] instance that delegates its random generation
     * to [PLATFORM].
     */
    public static final SerializableRandom DEFAULT = new SerializableRandom();
    /**
     * Created during class initialization from the current platform defaults.
     */
    public static final RandomSource PLATFORM = PlatformDefaults.current.createRandom();

    /**
     * Has no state of its own, so a deserialized copy still delegates. It reads PLATFORM at call
     * time, so it works although DEFAULT is initialized first.
     */
    public static final class SerializableRandom extends RandomSource implements Serializable {

        @Override
        public int nextInt() {
            return PLATFORM.nextInt();
        }
    }
}
