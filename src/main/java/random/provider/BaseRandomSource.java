/*
 * Random source whose nextInt delegates to the java.util.Random that a subclass supplies through
 * getRandom.
 */
package random.provider;

import java.util.Random;

public abstract class BaseRandomSource extends RandomSource {

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();
}
