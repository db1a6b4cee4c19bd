/*
 * Checks ResourceStrings.getResourceString, which looks up a string by its resource name.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceStringsTest {

    @Test
    public void findsAStringByNameAndGivesNullForAMissingName() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected text comes through the generated R id, so both lookups must agree; an
        // unknown name must give null rather than throw.
        assertEquals(context.getString(R.string.app_name), ResourceStrings.getResourceString(context, "app_name"));
        assertNull(ResourceStrings.getResourceString(context, "no_such_string"));
    }
}
