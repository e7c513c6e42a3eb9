// Stand-in for WorkManager's worker, which cannot be had here: the delegated work's pending result.
package gate;

import java.util.concurrent.CompletableFuture;

public class AdGate extends CompletableFuture<String> {
}
