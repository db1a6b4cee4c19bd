package app.gif;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Wraps a GifDrawable and reports GifDrawable as its resource class.
 */
public class GifDrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<GifDrawable> {

    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    /**
     * Prepares the drawable's bitmap for drawing.
     */
    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }
}
