// Stand-in for WorkManager's worker, which cannot be had here: a worker that runs its delegated
// work only while its constraints are met. g is its lock, h says the constraints are unmet and i
// is its result.
package androidx.work.impl.workers;

import java.util.concurrent.CompletableFuture;

import gate.AdGate;

public class ConstraintTrackingWorker {
    public final Object g = new Object();
    public volatile boolean h;
    public final Result i = new Result();

    // The work is to be retried later.
    public void b() {
        i.complete("retry");
    }

    public static final class Result extends CompletableFuture<String> {
        // Takes the delegated work's result once it completes.
        public boolean m(AdGate delegated) {
            delegated.whenComplete((value, error) -> {
                if (error != null) {
                    completeExceptionally(error);
                } else {
                    complete(value);
                }
            });
            return true;
        }
    }
}
