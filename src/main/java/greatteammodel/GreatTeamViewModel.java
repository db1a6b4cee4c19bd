/*
 * An AndroidX ViewModel subclass with no fields or methods of its own.
 */
package greatteammodel;

import androidx.lifecycle.ViewModel;

public class GreatTeamViewModel extends ViewModel {
}
