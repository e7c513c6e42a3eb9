/*
 * Shared, stateless initialization listener whose onInitialized ignores the status it receives.
 */
package ads;

import initialization.InitListener;
import initialization.InitStatus;

public final class MetricaListener implements InitListener {
	public static final MetricaListener instance = new MetricaListener();

	@Override
	public final void onInitialized(InitStatus event) {
	}
}
