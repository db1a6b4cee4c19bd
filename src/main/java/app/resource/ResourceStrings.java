package app.resource;

import android.content.Context;
import android.content.res.Resources;

import app.common.StringResourceReader;

/**
 * Looks up string resources by name.
 */
public final class ResourceStrings {
	
	/**
	 * Returns the string resource with the given name, or null if it is not found.
	 */
	public static String getResourceString(Context context, String id) {
        // A missing name gives null rather than NotFoundException, so callers must handle null.
        try {
            return new StringResourceReader(context).getString(id);
        } catch (Resources.NotFoundException ex) {
            return null;
        }
    }
}
