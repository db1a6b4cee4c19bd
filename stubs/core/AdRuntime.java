/* Stand-in for the ad library, which can't be had here: just the members this project calls. */
package core;

/** The ad runtime, one per process. */
public class AdRuntime {
    private static final AdRuntime INSTANCE = new AdRuntime();

    public static AdRuntime get() {
        return INSTANCE;
    }
}
