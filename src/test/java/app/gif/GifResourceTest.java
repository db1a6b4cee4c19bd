/*
 * Checks GifDrawableResource against a GifDrawable decoded from the embedded bytes. The resource
 * must report the drawable's class and size, and recycling it must stop the drawable and drop its
 * first frame.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifResourceTest {

    /** A 1 by 1 GIF. */
    private static final byte[] GIF = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xff, (byte) 0xff, (byte) 0xff, 0, 0, 0, 0x21, (byte) 0xf9, 4, 0, 0, 0, 0, 0,
            0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};

    private GifDrawable gif(Bitmap firstFrame) {
        BitmapPoolAdapter pool = new BitmapPoolAdapter();
        // The decoder reads the same bytes its header was parsed from, and the drawable gets a 1
        // by 1 target size with the given bitmap as its first frame.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(pool),
                new GifHeaderParser().setData(GIF).parseHeader(), ByteBuffer.wrap(GIF));
        return new GifDrawable(RuntimeEnvironment.getApplication(), decoder, pool,
                UnitTransformation.get(), 1, 1, firstFrame);
    }

    @Test
    public void resourceReportsGifDrawableAndItsSizeAndRecyclesIt() {
        Bitmap firstFrame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        GifDrawable drawable = gif(firstFrame);
        GifDrawableResource resource = new GifDrawableResource(drawable);
        assertSame(GifDrawable.class, resource.getResourceClass());
        // The size is compared with the drawable's own getSize, not with a fixed byte count.
        assertEquals(drawable.getSize(), resource.getSize());

        // The drawable is started first, so the isRunning check shows that recycle stopped it.
        drawable.start();
        resource.recycle();
        assertFalse(drawable.isRunning());
        assertNull(drawable.getFirstFrame());
    }
}
