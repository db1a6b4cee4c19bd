/*
 * An AndroidX ViewModel subclass with no fields or methods of its own.
 */
package privacymodel;

import androidx.lifecycle.ViewModel;

public class PrivacyViewModel extends ViewModel {
}
