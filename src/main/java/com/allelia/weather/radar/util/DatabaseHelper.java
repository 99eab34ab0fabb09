/*
 * Stores the launcher's desktop and dock items in one SQLite table keyed by item id. saveItem
 * writes one row per item, packing the type's data into a string, and a group also writes each
 * member as its own hidden row. getDesktopItems and getDockItems read only shown rows and turn
 * them back into items through DatabaseItemCreator. The creator is handed getItem, so it can load
 * any row by id while building items.
 */
package com.allelia.weather.radar.util;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.allelia.weather.radar.model.App;
import com.allelia.weather.radar.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite store of the desktop and dock items. Each row is one item: its id ("time"), type,
 * label, cell, the type's data, and where it is (page, desktop or dock, shown or inside a group).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_HOME = "home.db";
    private static final String TABLE_HOME = "home";
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_LABEL = "label";
    private static final String COLUMN_X_POS = "x";
    private static final String COLUMN_Y_POS = "y";
    private static final String COLUMN_DATA = "data";
    private static final String COLUMN_PAGE = "page";
    private static final String COLUMN_DESKTOP = "desktop";
    private static final String COLUMN_STATE = "state";

    // COLUMN_STATE: shown on its page, or kept only as a member of a group
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_IN_GROUP = 0;

    private static final String SQL_CREATE = "CREATE TABLE " + TABLE_HOME + " ("
            + COLUMN_TIME + " INTEGER PRIMARY KEY,"
            + COLUMN_TYPE + " VARCHAR,"
            + COLUMN_LABEL + " VARCHAR,"
            + COLUMN_X_POS + " INTEGER,"
            + COLUMN_Y_POS + " INTEGER,"
            + COLUMN_DATA + " VARCHAR,"
            + COLUMN_PAGE + " INTEGER,"
            + COLUMN_DESKTOP + " INTEGER,"
            + COLUMN_STATE + " INTEGER)";
    private static final String SQL_DELETE = "DROP TABLE IF EXISTS " + TABLE_HOME;

    private final DatabaseItemCreator _itemCreator;

    public DatabaseHelper(Context context) {
        // Version 1; raising it makes SQLite call onUpgrade, which drops every stored item.
        super(context, DATABASE_HOME, null, 1);
        _itemCreator = new DatabaseItemCreator(context, this::getItem);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE);
    }

    /**
     * Also the "reset" of the launcher: the table is dropped and made again, empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DELETE);
        onCreate(db);
    }

    public void saveItem(Item item, int page, Definitions.ItemPosition itemPosition) {
        // Callers can only save shown items; the hidden state is set only for group members, in
        // the recursive call below.
        saveItem(item, page, itemPosition, STATE_VISIBLE);
    }

    private void saveItem(Item item, int page, Definitions.ItemPosition itemPosition, int state) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TIME, item.getId());
        values.put(COLUMN_TYPE, item.getType().toString());
        values.put(COLUMN_LABEL, item.getLabel());
        values.put(COLUMN_X_POS, item._x);
        values.put(COLUMN_Y_POS, item._y);
        values.put(COLUMN_PAGE, page);
        // The enum's ordinal is stored, so reordering the ItemPosition constants would move stored
        // rows between desktop and dock.
        values.put(COLUMN_DESKTOP, itemPosition.ordinal());
        values.put(COLUMN_STATE, state);

        String data;
        switch (item.getType()) {
            case APP:
            case SHORTCUT:
                data = Tool.getIntentAsString(item.getIntent());
                break;
            case GROUP:
                // The members are saved as rows of their own; the group keeps their ids
                StringBuilder ids = new StringBuilder();
                for (Item member : item.getItems()) {
                    // Members get the group's page and position; a member that is itself a group
                    // recurses again. Example: members with ids 5 and 7 give data "5#7#", with a
                    // trailing separator.
                    saveItem(member, page, itemPosition, STATE_IN_GROUP);
                    ids.append(member.getId()).append("#");
                }
                data = ids.toString();
                break;
            case ACTION:
                data = String.valueOf(item.getActionValue());
                break;
            case WIDGET:
                // Example: widget value 12 spanning 2 by 1 cells is stored as "12#2#1".
                data = item.getWidgetValue() + "#" + item._spanX + "#" + item._spanY;
                break;
            default:
                data = "";
        }
        values.put(COLUMN_DATA, data);

        // The id is the primary key, so saving an item again replaces its old row; moving an item
        // is just another save.
        getWritableDatabase().insertWithOnConflict(TABLE_HOME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Removes every desktop and dock item that starts the given app.
     */
    public void deleteItems(App app) {
        SQLiteDatabase db = getWritableDatabase();
        List<String> ids = new ArrayList<>();
        // The query filters only by type, not by state or position, so hidden group members that
        // start the app match too.
        try (Cursor cursor = db.query(TABLE_HOME, new String[]{COLUMN_TIME, COLUMN_DATA},
                COLUMN_TYPE + " = ?", new String[]{Item.Type.APP.toString()}, null, null, null)) {
            while (cursor.moveToNext()) {
                // A data string that does not parse becomes an empty Intent with no component, so
                // such rows are skipped rather than failing.
                ComponentName component = Tool.getIntentFromString(cursor.getString(1)).getComponent();
                if (component != null && component.getPackageName().equals(app._packageName)
                        && component.getClassName().equals(app._className)) {
                    ids.add(cursor.getString(0));
                }
            }
        }
        // Ids are collected first and deleted after the cursor is closed, so no row is deleted
        // while the query is still being read.
        for (String id : ids) {
            db.delete(TABLE_HOME, COLUMN_TIME + " = ?", new String[]{id});
        }
    }

    /**
     * The desktop items, one list per page (index = page number).
     */
    public List<List<Item>> getDesktopItems() {
        List<List<Item>> pages = new ArrayList<>();
        try (Cursor cursor = queryShown(Definitions.ItemPosition.Desktop)) {
            int pageColumn = cursor.getColumnIndex(COLUMN_PAGE);
            while (cursor.moveToNext()) {
                int page = cursor.getInt(pageColumn);
                // Missing pages are filled with empty lists. Example: rows only on pages 0 and 2
                // give three lists, with index 1 empty.
                while (pages.size() <= page) {
                    pages.add(new ArrayList<>());
                }
                pages.get(page).add(_itemCreator.createItemFromCursor(cursor));
            }
        }
        return pages;
    }

    public List<Item> getDockItems() {
        List<Item> items = new ArrayList<>();
        try (Cursor cursor = queryShown(Definitions.ItemPosition.Dock)) {
            while (cursor.moveToNext()) {
                items.add(_itemCreator.createItemFromCursor(cursor));
            }
        }
        return items;
    }

    private Cursor queryShown(Definitions.ItemPosition itemPosition) {
        // Only shown rows at the given position, ordered by page; within a page, rows come in no
        // set order.
        return getReadableDatabase().query(TABLE_HOME, null,
                COLUMN_DESKTOP + " = ? AND " + COLUMN_STATE + " = ?",
                new String[]{String.valueOf(itemPosition.ordinal()), String.valueOf(STATE_VISIBLE)},
                null, null, COLUMN_PAGE);
    }

    private Item getItem(int id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_HOME, null, COLUMN_TIME + " = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            // Null when no row has that id.
            return cursor.moveToFirst() ? _itemCreator.createItemFromCursor(cursor) : null;
        }
    }
}
