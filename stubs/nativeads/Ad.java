// Stand-in for the mobile ads SDK, which cannot be had here: a loaded ad.
package nativeads;

public abstract class Ad {
    public abstract void destroy();
}
