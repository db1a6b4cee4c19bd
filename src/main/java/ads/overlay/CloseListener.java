package ads.overlay;

/**
 * Hears a tap on an overlay's close button.
 */
public interface CloseListener {
    void onCloseClicked();
}
