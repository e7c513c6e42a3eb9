// Stand-in for WorkManager's worker, which cannot be had here: a worker that runs its delegated
// work only while its constraints are met, with the members of the real one that the code uses.
package androidx.work.impl.workers;

import androidx.concurrent.futures.ResolvableFuture;

public class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final ResolvableFuture<String> mFuture = ResolvableFuture.create();

    // The work is to be retried later.
    public void setFutureRetry() {
        // Real worker sets Result.retry() instead.
        mFuture.set("retry");
    }
}
