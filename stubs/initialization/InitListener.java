// Stand-in for the mobile ads SDK, which cannot be had here: hears that the SDK has started.
package initialization;

public interface InitListener {
    void onInitialized(InitStatus status);
}
