/*
 * An AndroidX ViewModel subclass with no fields or methods of its own.
 */
package slideshowmodel;

import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {
}
