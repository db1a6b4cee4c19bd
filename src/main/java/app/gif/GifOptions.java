package app.gif;

/**
 * Configuration options specific to GIFs.
 */
public final class GifOptions {
  /**
   * Indicates the {@link com.bumptech.glide.load.DecodeFormat} that will be used to decode GIFs.
   */
  public static final com.bumptech.glide.load.Option<com.bumptech.glide.load.DecodeFormat> DECODE_FORMAT =
      com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", com.bumptech.glide.load.DecodeFormat.DEFAULT);

  /**
   * Whether animation of GIFs is disabled. Defaults to false.
   */
  public static final com.bumptech.glide.load.Option<Boolean> DISABLE_ANIMATION =
      com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
