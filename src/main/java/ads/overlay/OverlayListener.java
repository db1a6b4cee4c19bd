/*
 * Receives overlay lifecycle events: open, pause, resume, stop, and dismissal with a close reason.
 */
package ads.overlay;

public interface OverlayListener {
    void onOverlayDismissed(OverlayCloseReason reason);

    void onOverlayOpened();

    void onPause();

    void onResume();

    void onOverlayStopped();
}
