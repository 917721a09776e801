/*
 * Checks DatabaseHelper against Robolectric's SQLite. Each test starts from a fresh helper on the
 * test application, adds rows, and reads them back as a full list, as the last row, and by id
 * string. An add returns the new row id, counting from 1 in each table, or -1 when a needed value
 * is null. A lookup by id returns null when no row has that id.
 */
package com.pelnolin.fakegps.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelnolin.fakegps.model.FavouriteModel;
import com.pelnolin.fakegps.model.HistoryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private DatabaseHelper db;

    @Before
    public void setUp() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Adds a History row whose values differ from the others only in speed, so the speed tells the
     * rows apart.
     */
    private long addHistory(String speed) {
        return db.AddHistory(speed, "3.5", "31.5,74.25", "31.5", "74.25", "1700000000000", "1.5");
    }

    private List<Integer> historyIds() {
        List<Integer> ids = new ArrayList<>();
        for (HistoryModel m : db.getHistory()) {
            ids.add(m.getId());
        }
        return ids;
    }

    @Test
    public void addsReturnTheNewIdOrMinusOneAndReadersFindTheRows() {
        assertEquals(1, addHistory("10"));
        assertEquals(2, addHistory("12"));
        // A null latitude makes the insert fail, so -1 comes back and no row is stored; the ids
        // read later are still just 1 and 2.
        assertEquals(-1, db.AddHistory("12", "3.5", "31.5,74.25", null, "74.25", "1700000000000", "1.5"));
        assertEquals(1, db.AddFavourite("Home", "5", "2.0", "30.0,70.0", "30.0", "70.0", "1700000000000", "0.5"));
        assertEquals(-1, db.AddFavourite(null, "5", "2.0", "30.0,70.0", "30.0", "70.0", "1700000000000", "0.5"));

        List<HistoryModel> history = db.getHistory();
        assertEquals(Arrays.asList(1, 2), historyIds());
        HistoryModel row = history.get(1);
        assertEquals(Arrays.asList("12", "3.5", "31.5,74.25", "1.5"), Arrays.asList(row.getSpeed(), row.getDistance(), row.getListoflatLong(), row.getDuration()));
        assertEquals(31.5, row.getLat(), 0);
        assertEquals(74.25, row.getLng(), 0);
        assertEquals(1700000000000L, row.getTimestamp());
        // The first entry of getHistoryLast is the last row added, id 2 here, not id 1.
        assertEquals(2, db.getHistoryLast().get(0).getId());
        assertEquals("12", db.getHistoryModel("2").getSpeed());
        assertNull(db.getHistoryModel("7"));

        List<FavouriteModel> favourites = db.getFavourite();
        assertEquals(1, favourites.size());
        assertEquals("Home", favourites.get(0).getName());
        assertEquals("Home", db.getFavourite("1").getName());
        assertNull(db.getFavourite("7"));
        db.closeDB();
    }

    @Test
    public void lookupsMatchTheWholeId() {
        // Ten rows give ids 1 to 10, so a lookup of "1" that matched by prefix would also hit id
        // 10; only id 1 may come back.
        for (int i = 0; i < 10; i++) {
            addHistory("1" + i);
            db.AddFavourite("Place " + i, "5", "2.0", "30.0,70.0", "30.0", "70.0", "1700000000000", "0.5");
        }
        assertEquals(1, db.getHistoryModel("1").getId());
        assertEquals("Place 0", db.getFavourite("1").getName());
    }

    @Test
    public void deleteMasterRemovesTheRowAndTheListedOnes() {
        for (int i = 0; i < 4; i++) {
            addHistory("1" + i);
        }
        HistoryModel third = db.getHistoryModel("3");
        // Removes id 1 and also each row in the list, id 3 here, so only ids 2 and 4 remain.
        db.deleteMaster(1, new ArrayList<>(Arrays.asList(third)));
        assertEquals(Arrays.asList(2, 4), historyIds());
    }

    @Test
    public void updateEndtimeChangesOneRowOnly() {
        addHistory("10");
        addHistory("12");
        // The return value is the number of rows changed: 1 for id 2 and 0 for id 9, which has no
        // row. The checks below show that the value goes into the speed column.
        assertEquals(1, db.UpdateEndtime("20", 2));
        assertEquals(0, db.UpdateEndtime("20", 9));
        assertEquals("10", db.getHistoryModel("1").getSpeed());
        assertEquals("20", db.getHistoryModel("2").getSpeed());
    }
}
