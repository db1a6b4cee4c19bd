/*
 * An AndroidX ViewModel subclass with no fields or methods of its own.
 */
package history;

import androidx.lifecycle.ViewModel;

public class HistoryViewModel extends ViewModel {
}
