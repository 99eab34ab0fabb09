/*
 * Mutable model of one desktop or dock entry. The factory methods fill the fields that belong to a
 * type, and the grid fields say where it sits in cells. Any other field is set through the
 * setters, for example by the shortcut receiver, which fills type, label, intent, icon and cell
 * one by one.
 */
package com.allelia.weather.radar.model;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

import com.allelia.weather.radar.util.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One thing on the desktop or in the dock: an app, a shortcut, a group of items, a widget or a
 * launcher action, with its cell and span in the grid.
 */
public class Item {
    /**
     * Shared by every Item, so each new item draws the next number from one sequence.
     */
    private static final Random _random = new Random();

    /**
     * Cell coordinates and span are counted in grid cells; a new item sits at cell 0,0 and covers
     * one cell.
     */
    public int _x = 0;
    public int _y = 0;
    public int _spanX = 1;
    public int _spanY = 1;

    private int _id;
    private Type _type;
    /**
     * Starts as an empty string, so getLabel returns null only after setLabel(null).
     */
    private String _label = "";
    private Drawable _icon;
    private Intent _intent;
    /**
     * Stays null until setShortcutInfo is called; neither factory sets it.
     */
    private List<ShortcutInfo> _shortcutInfo;
    // Items of a group
    private List<Item> _items = new ArrayList<>();
    // App widget id of a widget
    private int _widgetValue;
    // Action number of an action
    private int _actionValue;

    /**
     * The id is random in 0 to Integer.MAX_VALUE minus one, so it is never negative. Two items can
     * draw the same id. setId replaces it.
     */
    public Item() {
        _id = _random.nextInt(Integer.MAX_VALUE);
    }

    /**
     * Copies the label and icon from the App and builds the intent with Tool. The shortcut info
     * stays null and the group list stays empty.
     */
    public static Item newAppItem(App app) {
        Item item = new Item();
        item._type = Type.APP;
        item._label = app.getLabel();
        item._icon = app.getIcon();
        item._intent = Tool.getIntentFromApp(app);
        return item;
    }

    /**
     * Only the type and action number are set: the label stays empty and the icon and intent stay
     * null.
     */
    public static Item newActionItem(int action) {
        Item item = new Item();
        item._type = Type.ACTION;
        item._actionValue = action;
        return item;
    }

    public int getId() {
        return _id;
    }

    public void setId(int id) {
        _id = id;
    }

    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    public String getLabel() {
        return _label;
    }

    public void setLabel(String label) {
        _label = label;
    }

    public int getX() {
        return _x;
    }

    public void setX(int x) {
        _x = x;
    }

    public int getY() {
        return _y;
    }

    public void setY(int y) {
        _y = y;
    }

    public int getSpanX() {
        return _spanX;
    }

    public void setSpanX(int spanX) {
        _spanX = spanX;
    }

    public int getSpanY() {
        return _spanY;
    }

    public void setSpanY(int spanY) {
        _spanY = spanY;
    }

    public Drawable getIcon() {
        return _icon;
    }

    public void setIcon(Drawable icon) {
        _icon = icon;
    }

    public Intent getIntent() {
        return _intent;
    }

    public void setIntent(Intent intent) {
        _intent = intent;
    }

    public List<ShortcutInfo> getShortcutInfo() {
        return _shortcutInfo;
    }

    public void setShortcutInfo(List<ShortcutInfo> shortcutInfo) {
        _shortcutInfo = shortcutInfo;
    }

    /**
     * Returns the list held by this item, so adding to it changes the group in place.
     */
    public List<Item> getItems() {
        return _items;
    }

    public void setItems(List<Item> items) {
        _items = items;
    }

    public int getWidgetValue() {
        return _widgetValue;
    }

    public void setWidgetValue(int widgetValue) {
        _widgetValue = widgetValue;
    }

    public int getActionValue() {
        return _actionValue;
    }

    public void setActionValue(int actionValue) {
        _actionValue = actionValue;
    }

    public enum Type {
        APP,
        SHORTCUT,
        GROUP,
        ACTION,
        WIDGET
    }
}
