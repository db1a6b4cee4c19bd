package carousel;

/**
 * Hears a paging carousel turn its pages.
 */
public interface PageChangeListener {
    void onPageChanged(boolean forward, int position);

    void onStartOver();
}
