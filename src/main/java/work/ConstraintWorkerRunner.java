package work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import gate.AdGate;

/**
 * Runs one step of a constraint-tracking worker under the worker's lock.
 */
public class ConstraintWorkerRunner implements Runnable {
	public final ConstraintTrackingWorker worker;
	public final AdGate callback;

	public ConstraintWorkerRunner(ConstraintTrackingWorker worker, AdGate callback) {
		this.worker = worker;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Holding the worker's lock keeps the flag check and the chosen action atomic against
		// other threads using the same lock.
		synchronized (this.worker.g) {
			if (this.worker.h) {
				this.worker.b();
			} else {
				this.worker.i.m(this.callback);
			}

		}
	}
}
