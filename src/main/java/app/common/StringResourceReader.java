package app.common;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads string resources of the context's own package by their names.
 */
public class StringResourceReader {

    private final Context context;

    public StringResourceReader(Context context) {
        this.context = context;
    }

    /**
     * A name that no string resource has gives id 0, for which Resources throws NotFoundException.
     */
    public String getString(String name) {
        Resources resources = context.getResources();
        return resources.getString(resources.getIdentifier(name, "string", context.getPackageName()));
    }
}
