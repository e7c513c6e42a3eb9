/*
 * Random source whose generator comes from a RandomHolder, created once per instance and queried
 * on each getRandom call.
 */
package random.provider;

import java.util.Random;

public final class ThreadLocalRandomSource extends BaseRandomSource {

    public final RandomHolder implStorage;

    public ThreadLocalRandomSource() {
        super();
        this.implStorage = new RandomHolder();
    }

    @Override
    public Random getRandom() {
        return implStorage.get();
    }
}
