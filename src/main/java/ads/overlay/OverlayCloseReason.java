package ads.overlay;

/**
 * Why an overlay closed.
 */
public enum OverlayCloseReason {
    CLOSE_BUTTON,
    OTHER
}
