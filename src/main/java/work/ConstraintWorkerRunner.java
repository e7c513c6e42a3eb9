/*
 * Runnable that settles a constraint-tracking worker's result once its inner work's future exists.
 * Under the worker's lock, it marks the worker's future for retry if constraints became unmet;
 * otherwise it links the worker's future to the inner future so the outcome follows it.
 */
package work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintWorkerRunner implements Runnable {
	public final ConstraintTrackingWorker worker;
	public final ListenableFuture<String> innerFuture;

	public ConstraintWorkerRunner(ConstraintTrackingWorker worker, ListenableFuture<String> innerFuture) {
		this.worker = worker;
		this.innerFuture = innerFuture;
	}

	@Override
	public void run() {
		// Holding mLock keeps the flag check and the future update together, so a writer that also
		// takes the lock cannot change the flag between them.
		synchronized (this.worker.mLock) {
			if (this.worker.mAreConstraintsUnmet) {
				this.worker.setFutureRetry();
			} else {
				this.worker.mFuture.setFuture(this.innerFuture);
			}

		}
	}
}
