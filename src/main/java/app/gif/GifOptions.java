package app.gif;

/**
 * Configuration options specific to GIFs.
 */
public final class GifOptions {
  /**
   * Indicates the {@link l2.b_2} that will be used to decode GIFs.
   */
  public static final l2.g_2<l2.b_2> DECODE_FORMAT =
      l2.g_2.f("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", l2.b_2.d);

  /**
   * Whether animation of GIFs is disabled. Defaults to false.
   */
  public static final l2.g_2<Boolean> DISABLE_ANIMATION =
      l2.g_2.f("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
