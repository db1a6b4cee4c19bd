/*
 * An AndroidX ViewModel subclass with no fields or methods of its own.
 */
package gallerymodel;

import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {
}
