/*
 * Holds two fixed integer resource IDs, assigned once in a static block.
 */
package ads.resources;

public final class ResourceIds {
    public static final int ICON_ID;
    public static final int LAYOUT_ID;

    static {
        ICON_ID = 2131427330;
        LAYOUT_ID = 2131427351;
    }
}
