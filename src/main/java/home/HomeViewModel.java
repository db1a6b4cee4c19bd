/*
 * An AndroidX ViewModel subclass with no fields or methods of its own.
 */
package home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
