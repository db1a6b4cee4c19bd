/*
 * An AndroidX ViewModel subclass with no fields or methods of its own.
 */
package tipsmodel;

import androidx.lifecycle.ViewModel;

public class TipsViewModel extends ViewModel {
}
