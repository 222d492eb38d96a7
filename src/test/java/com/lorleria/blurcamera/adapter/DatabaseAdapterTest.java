/*
 * Checks DatabaseAdapter against a real SQLite file under Robolectric. Before each test,
 * createDatabase builds the tables and seed writes three StickerCategories rows, three
 * ABCCategories rows and two PhotoEffects rows through a separate handle opened by DATABASE_NAME.
 * The tests then read those rows back through the adapter's queries and bean types. They also
 * check how a repeated create, a missing table and the static shared handle myDatabase change the
 * results.
 */
package com.lorleria.blurcamera.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorleria.blurcamera.bean.PhotoFrameBeans1;
import com.lorleria.blurcamera.bean.ShimmerBean;
import com.lorleria.blurcamera.bean.StickerBean;
import com.lorleria.blurcamera.services.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final DatabaseAdapter adapter = new DatabaseAdapter(context);

    /**
     * Opens the same file the adapter uses, so rows written here are the ones its queries see;
     * callers close the handle.
     */
    private SQLiteDatabase open() {
        return context.openOrCreateDatabase(DatabaseAdapter.DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    /**
     * Renders each bean as category/dir, for example love/l1, so order and both fields are checked
     * at once.
     */
    private static List<String> dirNames(Collection<? extends StickerBean> beans) {
        return beans.stream().map(bean -> bean.getCategoryName() + "/" + bean.getDirName()).collect(Collectors.toList());
    }

    private static List<String> categories(Collection<? extends StickerBean> beans) {
        return beans.stream().map(StickerBean::getCategoryName).collect(Collectors.toList());
    }

    @Before
    public void seed() {
        adapter.createDatabase();
        SQLiteDatabase db = open();
        // Two love rows and one party row: love counts 2 and yields two stickers, while the
        // category list has two entries.
        String[][] stickers = {{"love", "l1"}, {"love", "l2"}, {"party", "p1"}};
        for (String[] row : stickers) {
            db.execSQL("INSERT INTO StickerCategories (CategoryName, DirName) VALUES (?, ?)", row);
        }
        String[][] letters = {{"abc", "a1"}, {"abc", "a2"}, {"xyz", "x1"}};
        for (String[] row : letters) {
            db.execSQL("INSERT INTO ABCCategories (CategoryName, DirName) VALUES (?, ?)", row);
        }
        // The blur row is inserted first and neon second, so their IDs read back as 1 and 2.
        db.execSQL("INSERT INTO PhotoEffects (CategoryName, DirName, LockFlag) VALUES (?, ?, ?)", new Object[]{"blur", "b1", "1"});
        db.execSQL("INSERT INTO PhotoEffects (CategoryName, DirName, LockFlag) VALUES (?, ?, ?)", new Object[]{"neon", "n1", "0"});
        db.close();
    }

    @Test
    public void createDatabaseMakesFourTablesAndARepeatKeepsTheirRows() {
        // A second run of createDatabase keeps the seeded rows: getPIPMasterSize still counts the
        // 3 StickerCategories rows.
        adapter.createDatabase();

        SQLiteDatabase db = open();
        // Lists the user tables by name, leaving out the metadata and sequence tables that Android
        // and SQLite add.
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?) ORDER BY name",
                new String[]{"table", "android_metadata", "sqlite_sequence"});
        List<String> names = new ArrayList<>();
        while (tables.moveToNext()) {
            names.add(tables.getString(0));
        }
        tables.close();
        db.close();
        assertEquals(List.of("ABCCategories", "ColorLensBokeh", "PhotoEffects", "StickerCategories"), names);
        assertEquals(3, adapter.getPIPMasterSize());
    }

    @Test
    public void getPIPMasterSizeIsZeroWhenTheQueryFails() {
        SQLiteDatabase db = open();
        // Without StickerCategories the count query fails, and the adapter reports 0 instead of
        // throwing.
        db.execSQL("DROP TABLE StickerCategories");
        db.close();

        assertEquals(0, adapter.getPIPMasterSize());
    }

    @Test
    public void getAllcategorydataReadsEffectsWithTheIdLastAndStartsDownloadsWhenTheSharedHandleIsOpen() {
        List<PhotoFrameBeans1> effects = new ArrayList<>(adapter.getAllcategorydata("neon"));
        assertEquals(1, effects.size());
        PhotoFrameBeans1 effect = effects.get(0);
        // The neon row comes back with its ID last, matching the order of the PhotoFrameBeans1
        // constructor.
        assertEquals(List.of("neon", "n1", "0", "2"),
                List.of(effect.getCategoryName(), effect.getDirName(), effect.getLockFlag(), effect.getID()));
        // No service starts while the static shared handle is unset.
        assertNull(shadowOf(context).getNextStartedService());

        // Setting myDatabase to an open handle makes the next call start DownloadService.
        DatabaseAdapter.myDatabase = open();
        assertEquals(1, adapter.getAllcategorydata("blur").size());
        assertEquals(DownloadService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void getAllTypographyDataReadsEffectsInTableOrder() {
        List<ShimmerBean> effects = new ArrayList<>(adapter.getAllTypographyData("blur"));
        assertEquals(1, effects.size());
        ShimmerBean effect = effects.get(0);
        // ShimmerBean takes the ID first and passes it on, so the getters give the same values in
        // table order.
        assertEquals(List.of("1", "blur", "b1", "1"),
                List.of(effect.getID(), effect.getCategoryName(), effect.getDirName(), effect.getLockFlag()));
    }

    @Test
    public void stickersOfACategoryComeFromTheirOwnTable() {
        assertEquals(List.of("love/l1", "love/l2"), dirNames(adapter.getStickerByCategory("love")));
        assertEquals(List.of("xyz/x1"), dirNames(adapter.getAbcByCategory("xyz")));
    }

    @Test
    public void stickerCategoriesAreOneEach() {
        // Each category appears once, in the order love then party and abc then xyz, even though
        // love and abc have two rows each.
        assertEquals(List.of("love", "party"), categories(adapter.getAllStrickers()));
        assertEquals(List.of("abc", "xyz"), categories(adapter.getAllAbcStrickers()));
    }

    @Test
    public void countAndDeleteByCategoryUseTheCallersDatabase() {
        SQLiteDatabase db = open();
        // Both methods work on the handle passed in, not on one the adapter opens.
        assertEquals(2, adapter.getNoOfRecordByCategory("StickerCategories", "love", db));

        adapter.DeleteAllRecordByCategory("StickerCategories", "love", db);
        assertEquals(0, adapter.getNoOfRecordByCategory("StickerCategories", "love", db));
        assertEquals(1, adapter.getNoOfRecordByCategory("StickerCategories", "party", db));

        // A delete or count on a table that does not exist does not throw, and the count reads 0.
        adapter.DeleteAllRecordByCategory("Missing", "love", db);
        assertEquals(0, adapter.getNoOfRecordByCategory("Missing", "love", db));
        db.close();
    }
}
