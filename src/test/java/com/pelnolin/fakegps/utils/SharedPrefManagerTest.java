/*
 * Checks SharedPrefManager's round trips. sharedPreferenceExist answers true while a key is unset
 * and false once it is stored. Values written through one instance are read back by a new instance
 * on the same application.
 */
package com.pelnolin.fakegps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefManagerTest {

    @Test
    public void valuesReadBackAndExistTellsMissingFromStored() {
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        assertTrue(prefs.sharedPreferenceExist(SharedPrefManager.First_Launch));
        prefs.setBool(SharedPrefManager.First_Launch, true);
        assertFalse(prefs.sharedPreferenceExist(SharedPrefManager.First_Launch));
        assertTrue(prefs.getBool(SharedPrefManager.First_Launch));

        prefs.setInt("speed", 42);
        prefs.setString("place", "Home");
        // A second instance reads what the first wrote, so the values live in the application's
        // shared preferences, not in the object.
        SharedPrefManager reopened = new SharedPrefManager(RuntimeEnvironment.getApplication());
        assertEquals(42, reopened.getInt("speed"));
        assertEquals("Home", reopened.geString("place"));
    }
}
