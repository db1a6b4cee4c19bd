package ads.overlay;

/**
 * Icon size and the insets around it, in dp.
 */
public final class CloseButtonInsets {
    public final int size;
    public final int left;
    public final int right;
    public final int bottom;

    public CloseButtonInsets(int size, int left, int right, int bottom) {
        this.size = size;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
