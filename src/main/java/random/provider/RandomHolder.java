package random.provider;

import java.util.Random;

/**
 * Gives each thread its own Random, created on the thread's first call.
 */
public final class RandomHolder extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        // Runs once per thread, so no Random is shared between threads.
        return new Random();
    }
}
