package com.sellaria.mplivgamesforyou.newadd.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * A page-able LinearLayoutManager.
 */
public class PagerLinearLayoutManager extends LinearLayoutManager {
    // the RecyclerView this manager is attached to
    private RecyclerView recyclerView;
    // snaps the scrolled items into place
    private PagerSnapHelper snapHelper;
    /**
     * Starts at 0 and is never reset, so the attach listener counts a page as forward until the
     * first non-zero scroll.
     */
    private int lastDx;
    private carousel.PageChangeListener pageListener;

    public PagerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

        setup();
    }

    public PagerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setup();
    }

    private void setup() {

    }

    /**
     * Keeps a reference to the RecyclerView, attaches the snap helper
     * and registers our listener.
     *
     * @param view
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        recyclerView = view;
        super.onAttachedToWindow(view);

        // A new snap helper on each call. An IllegalStateException from attaching it is printed
        // and swallowed, so the listener below is still registered.
        snapHelper = new PagerSnapHelper();
        try {
            snapHelper.attachToRecyclerView(view);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        view.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * When this view is detached, we should unregister the listener.
     *
     * @param view
     * @param recycler
     */
    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * Looks up the snapped view whenever the scroll state changes.
     *
     * @param state
     */
    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // Every branch stops early when the snap helper yields no view.
                View snappedView = snapHelper.findSnapView(this);
                if (snappedView == null) {
                    return;
                }
                getPosition(snappedView);
                break;
            }
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                View snappedView = snapHelper.findSnapView(this);
                if (snappedView == null) {
                    return;
                }
                getPosition(snappedView);
                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {
                View snappedView = snapHelper.findSnapView(this);
                if (snappedView == null) {
                    return;
                }
                getPosition(snappedView);
                break;
            }
        }
    }

    /**
     * Save the `dx` property
     *
     * @param dx
     * @param recycler
     * @param state
     * @return
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns 0 before lastDx is touched when getChildCount() is 0 or dx is 0, so a zero delta never
        // replaces the last direction.
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        lastDx = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * Passes child attach and detach events on to our listener.
     */
    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        /**
         * Page changed, we may not know what direction EXACTLY
         * but we will let the callback handle it.
         *
         * @param view
         */
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A delta of 0 or more reports true and a negative delta reports false. Nothing is
            // reported when pageListener is null.
            if (lastDx >= 0) {
                if (pageListener != null) {
                    pageListener.onPageChanged(true, getPosition(view));
                }
            } else {
                if (pageListener != null) {
                    pageListener.onPageChanged(false, getPosition(view));
                }
            }
        }

        /**
         * Start over, let the callback know.
         *
         * @param view
         */
        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // onStartOver fires only when getChildCount() is exactly 1 at the moment a child detaches.
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onStartOver();
            }
        }
    };
}
