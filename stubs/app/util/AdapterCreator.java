// Stand-in for the mobile ads SDK, which cannot be had here: creates mediation adapters; the stand-in has none.
package app.util;

public final class AdapterCreator {
}
