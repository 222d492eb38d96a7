/*
 * Keeps a private SQLite file with four tables, each with a CategoryName text column, and reads
 * their rows into lists of bean objects. Most methods open the file into the static myDatabase
 * field, run one query and close it in a finally block, so the handle is shared by every instance
 * and is normally closed between calls. createDatabase has to run before any reads so the tables
 * exist. Query errors are caught and printed, and the method then returns 0 or an empty list. The
 * two helpers that take an SQLiteDatabase argument work on a handle owned by the caller and never
 * open or close it.
 */
package com.lorleria.blurcamera.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorleria.blurcamera.bean.PhotoFrameBeans1;
import com.lorleria.blurcamera.bean.ShimmerBean;
import com.lorleria.blurcamera.bean.StickerBean;
import com.lorleria.blurcamera.bean.StickerBeans;
import com.lorleria.blurcamera.services.DownloadService;

import java.util.ArrayList;
import java.util.Collection;

public class DatabaseAdapter {

    public String TAG = "DatabaseAdapter";
    /**
     * Shared by all instances and reassigned on each open. Methods that close it leave the field
     * pointing at a closed database.
     */
    static SQLiteDatabase myDatabase;
    /**
     * Static, so each new DatabaseAdapter replaces the context used by every existing instance.
     */
    private static Context context;
    public static String DATABASE_NAME = "4kDSLRCamera.db";
    // Table StickerCategories
    private static final String CREATE_StickerCategories = "CREATE TABLE IF NOT EXISTS StickerCategories"
            + "(" +
            "CategoryName Text," +
            " DirName Text"
            + ");";
    // Table ABCCategories
    private static final String CREATE_ABCCategories = "CREATE TABLE IF NOT EXISTS ABCCategories"
            + "(" +
            "CategoryName Text," +
            " DirName Text"
            + ");";
    // Table PhotoEffects
    private static final String CREATE_PhotoEffects = "CREATE TABLE IF NOT EXISTS PhotoEffects"
            + "(" +
            "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "CategoryName TEXT," +
            "DirName TEXT," +
            "LockFlag TEXT"
            + ");";

    // Table ColorLensBokeh
    private static final String CREATE_ColorLensBokeh = "CREATE TABLE IF NOT EXISTS ColorLensBokeh"
            + "(" +
            "CategoryName TEXT," +
            " DirName TEXT"
            + ");";

    public DatabaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Can be called repeatedly because every statement uses IF NOT EXISTS. If one statement
     * throws, the tables created before it remain, the trace is printed and the handle is still
     * closed.
     */
    public void createDatabase() {
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, context.MODE_PRIVATE, null);
            Log.e(TAG, "Step 1");
            myDatabase.execSQL(CREATE_StickerCategories);
            myDatabase.execSQL(CREATE_ABCCategories);
            myDatabase.execSQL(CREATE_PhotoEffects);
            myDatabase.execSQL(CREATE_ColorLensBokeh);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Counts every row in StickerCategories, not distinct categories. Returns 0 when the query
     * fails, for example before the table exists.
     */
    public int getPIPMasterSize() {
        String query = "SELECT * FROM StickerCategories";
        int count = 0;
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(query, null);
            count = resultset.getCount();
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            myDatabase.close();
        }
        return count;
    }

    /**
     * If the shared handle is still open from an earlier call, this starts DownloadService and
     * closes the handle before reopening it. Columns are read by position from PhotoEffects (0 ID,
     * 1 CategoryName, 2 DirName, 3 LockFlag) and passed to the bean with the ID last. For example,
     * the row (5, "A", "d", "1") becomes the bean ("A", "d", "1", "5").
     */
    public Collection<? extends PhotoFrameBeans1> getAllcategorydata(String Cname) {
        if (myDatabase.isOpen()) {
            context.startService(new Intent(context, DownloadService.class));
            myDatabase.close();
        }

        ArrayList<PhotoFrameBeans1> appDataBeanses = new ArrayList<PhotoFrameBeans1>();
        String query = "SELECT * FROM PhotoEffects WHERE CategoryName = ?";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(query, new String[]{Cname});
            while (resultset.moveToNext()) {
                PhotoFrameBeans1 appDataBeans = new PhotoFrameBeans1(resultset.getString(1), resultset.getString(2), resultset.getString(3), resultset.getString(0));
                appDataBeanses.add(appDataBeans);
            }
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return appDataBeanses;
    }

    /**
     * Only the category value is bound as a parameter. The table name is placed into the SQL text
     * inside single quotes. Failures are printed and otherwise ignored, so the caller cannot tell
     * whether any rows were deleted.
     */
    public void DeleteAllRecordByCategory(String TableName, String CategoryName, SQLiteDatabase myDB) {
        String query = "DELETE FROM '" + TableName + "' WHERE CategoryName = ?";
        try {
            myDB.execSQL(query, new Object[]{CategoryName});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number of matching rows taken from the cursor. Both an empty match and a failed
     * query give 0.
     */
    public int getNoOfRecordByCategory(String TableName, String CategoryName, SQLiteDatabase myDB) {
        String query = "SELECT * FROM '" + TableName + "' WHERE CategoryName = ?";
        int counter = 0;
        try {
            Cursor resultset = myDB.rawQuery(query, new String[]{CategoryName});
            counter = resultset.getCount();
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return counter;
    }

    /**
     * StickerCategories has two columns, so the bean receives CategoryName then DirName. A cid
     * that matches nothing gives an empty list.
     */
    public Collection<? extends StickerBean> getStickerByCategory(String cid) {

        ArrayList<StickerBean> appDataBeanses = new ArrayList<StickerBean>();
        String query = "SELECT * FROM StickerCategories WHERE CategoryName = ?";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(query, new String[]{cid});
            while (resultset.moveToNext()) {
                StickerBean appDataBeans = new StickerBean(resultset.getString(0), resultset.getString(1));
                appDataBeanses.add(appDataBeans);
            }
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return appDataBeanses;
    }

    /**
     * Same row mapping as getStickerByCategory, but it reads ABCCategories.
     */
    public Collection<? extends StickerBean> getAbcByCategory(String cid) {
        ArrayList<StickerBean> appDataBeanses = new ArrayList<StickerBean>();
        String query = "SELECT * FROM ABCCategories WHERE CategoryName = ?";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(query, new String[]{cid});
            while (resultset.moveToNext()) {
                StickerBean appDataBeans = new StickerBean(resultset.getString(0), resultset.getString(1));
                appDataBeanses.add(appDataBeans);
            }
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return appDataBeanses;
    }

    /**
     * Runs the same PhotoEffects query as getAllcategorydata, but passes the columns to the bean
     * in stored order (ID, CategoryName, DirName, LockFlag) and skips the DownloadService check.
     */
    public Collection<? extends ShimmerBean> getAllTypographyData(String CategoryName) {
        ArrayList<ShimmerBean> appDataBeanses = new ArrayList<ShimmerBean>();
        String query = "SELECT * FROM PhotoEffects where CategoryName = ?";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(query, new String[]{CategoryName});
            while (resultset.moveToNext()) {
                ShimmerBean appDataBeans = new ShimmerBean(resultset.getString(0), resultset.getString(1), resultset.getString(2), resultset.getString(3));
                appDataBeanses.add(appDataBeans);
            }
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return appDataBeanses;
    }

    /**
     * GROUP BY returns one row per category. Because DirName is not aggregated, SQLite takes it
     * from an arbitrary row of the group, so three rows for one category yield a single bean
     * carrying one of their DirName values.
     */
    public Collection<? extends StickerBeans> getAllAbcStrickers() {

        ArrayList<StickerBeans> appDataBeanses = new ArrayList<StickerBeans>();
        String query = "SELECT * FROM ABCCategories GROUP BY CategoryName";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(query, null);
            while (resultset.moveToNext()) {
                StickerBeans appDataBeans = new StickerBeans(resultset.getString(0), resultset.getString(1));
                appDataBeanses.add(appDataBeans);
            }
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return appDataBeanses;
    }

    /**
     * One bean per distinct CategoryName in StickerCategories, with DirName chosen the same way as
     * in getAllAbcStrickers.
     */
    public Collection<? extends StickerBeans> getAllStrickers() {

        ArrayList<StickerBeans> appDataBeanses = new ArrayList<StickerBeans>();
        String query = "SELECT * FROM StickerCategories GROUP BY CategoryName";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, context.MODE_PRIVATE, null);
            Cursor resultset = myDatabase.rawQuery(query, null);
            while (resultset.moveToNext()) {
                StickerBeans appDataBeans = new StickerBeans(resultset.getString(0), resultset.getString(1));
                appDataBeanses.add(appDataBeans);
            }
            resultset.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return appDataBeanses;
    }
}
