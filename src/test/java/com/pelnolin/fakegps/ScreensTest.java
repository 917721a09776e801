/*
 * Drives the app's screens under Robolectric. Each test seeds rows through DatabaseHelper, starts
 * the launcher with AppStart.launch, taps a main-screen button, and builds the next screen from
 * the intent that the tap recorded. It then reads the row texts from the list. setUp fixes the
 * default time zone to UTC before any screen formats a time, so the expected date strings do not
 * depend on the host machine. A tapped row must finish its screen and send MainActivity a
 * new-task, clear-task intent carrying the row's type, and the rebuilt MainActivity shows that
 * row's location and speed.
 */
package com.pelnolin.fakegps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnolin.fakegps.activity.FavortorActivity;
import com.pelnolin.fakegps.activity.HistroryActivity;
import com.pelnolin.fakegps.activity.MainActivity;
import com.pelnolin.fakegps.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * 1700000000000 ms after the epoch is 14 Nov 2023 22:13:20 UTC, which the rows are expected to
     * show as 14-11-2023 10:13 PM.
     */
    private static final long NOV_14_2023_22_13_UTC = 1700000000000L;

    private DatabaseHelper db;

    @Before
    public void setUp() {
        // This runs before any screen opens, so every formatted time uses UTC; without it the
        // expected hour would shift with the host's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Starts the app, taps the main screen's button and opens the screen it asks for. */
    private Activity openFromMain(int buttonId, Class<?> expected) throws Exception {
        Activity main = AppStart.launch();
        main.findViewById(buttonId).performClick();
        // Under Robolectric the tap starts nothing by itself; it only records the intent, so the
        // test reads the intent here and builds the target screen by hand from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Opens the screen from MainActivity, checks its title and its two rows, newest first, then taps
     * the newest and checks what the reopened MainActivity shows.
     */
    private void assertListedAndTapShown(int buttonId, Class<?> screenClass, String title, List<String> newestRow,
                                         String olderLabel, String type, String shown) throws Exception {
        Activity screen = openFromMain(buttonId, screenClass);
        RecyclerView list = screen.findViewById(R.id.rv_history_list);
        assertEquals(title, ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        // Both seeded rows must be laid out, with the newest at position 0 and the older one at
        // position 1.
        assertEquals(2, list.getChildCount());
        assertEquals(newestRow, AppStart.texts(list.getChildAt(0)));
        assertEquals(olderLabel, AppStart.texts(list.getChildAt(1)).get(0));

        list.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly these two, so the tap replaces the whole task with a fresh
        // MainActivity rather than returning to the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertEquals(type, intent.getStringExtra("type"));
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(shown, ((TextView) main.findViewById(R.id.text_location)).getText().toString());
    }

    @Test
    public void startOpensMainWithBothListButtons() throws Exception {
        Activity main = AppStart.launch();
        assertTrue(main instanceof MainActivity);
        assertEquals(Arrays.asList("History", "Favorites", ""), AppStart.texts(main.findViewById(android.R.id.content)));
        assertTrue(openFromMain(R.id.btn_history, HistroryActivity.class) instanceof HistroryActivity);
        assertTrue(openFromMain(R.id.btn_favorite, FavortorActivity.class) instanceof FavortorActivity);
    }

    @Test
    public void historyListsNewestFirstAndTapShowsItOnMain() throws Exception {
        // The first row is one day (86400000 ms) older than the second, so it must be listed
        // second, as Location 1.
        db.AddHistory("10", "1.0", "30.0,70.0", "30.0", "70.0", "" + (NOV_14_2023_22_13_UTC - 86400000L), "0.25");
        db.AddHistory("12", "3.5", "31.5,74.25", "31.5", "74.25", "" + NOV_14_2023_22_13_UTC, "1.5");

        // Duration 1.5 is expected as 90 min (1.5 × 60), distance 3.5 as 3.5 km, and the location
        // as lat, lng with a space after the comma.
        assertListedAndTapShown(R.id.btn_history, HistroryActivity.class, "History",
                Arrays.asList("Location 2", "14-11-2023 10:13 PM", "Speed: ", "12", "3.5 km", "Duration: ", "90 min", "31.5, 74.25"),
                "Location 1", "history", "31.5,74.25\n12");
    }

    @Test
    public void favoritesListNamesNewestFirstAndTapShowsItOnMain() throws Exception {
        db.AddFavourite("Home", "5", "2.0", "30.0,70.0", "30.0", "70.0", "" + NOV_14_2023_22_13_UTC, "0.5");
        // Both favourites share one timestamp, yet Work, added second, must be listed first. Its
        // duration 0.26 gives 15.6 minutes, which is expected as 16 min.
        db.AddFavourite("Work", "40", "8.0", "31.5,74.25", "31.5", "74.25", "" + NOV_14_2023_22_13_UTC, "0.26");

        assertListedAndTapShown(R.id.btn_favorite, FavortorActivity.class, "Favorites",
                Arrays.asList("Work", "14-11-2023 10:13 PM", "Speed: ", "40", "8.0 km", "Duration: ", "16 min", "31.5, 74.25"),
                "Home", "fav", "31.5,74.25\n40");
    }

    @Test
    public void unreadableTimestampLeavesListEmptyAndBackCloses() throws Exception {
        // Neither timestamp parses as a number, so each list is expected to show no rows while its
        // screen stays open until back is tapped.
        db.AddHistory("12", "3.5", "31.5,74.25", "31.5", "74.25", "yesterday", "1.5");
        db.AddFavourite("Home", "5", "2.0", "30.0,70.0", "30.0", "70.0", "yesterday", "0.5");

        for (Class<?> screenClass : Arrays.asList(HistroryActivity.class, FavortorActivity.class)) {
            // Each screen is opened through its own main-screen button, so both the History and
            // the Favourites paths are covered.
            Activity screen = openFromMain(screenClass == HistroryActivity.class ? R.id.btn_history : R.id.btn_favorite, screenClass);
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_history_list)).getAdapter().getItemCount());
            assertFalse(screen.isFinishing());
            screen.findViewById(R.id.btn_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
