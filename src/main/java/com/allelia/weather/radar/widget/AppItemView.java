/*
 * Builds and draws the tile for one desktop or dock item: an icon centered above an optional
 * one-line label. createAppItemView fills the fields from the item, picks the icon and tap
 * behaviour by item type, and gives every type the drag long-press. A tap on an app goes through
 * startApp, which resolves the item's intent to an App and hands it to the HomeFragment. onDraw
 * works out the icon's square from the view's current size on each draw and keeps its left and top
 * for the getters.
 */
package com.allelia.weather.radar.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.fragment.HomeFragment;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.model.App;
import com.allelia.weather.radar.model.Item;
import com.allelia.weather.radar.util.DragAction;
import com.allelia.weather.radar.util.DragHandler;
import com.allelia.weather.radar.util.Tool;

/**
 * The icon, and under it the label, of a desktop or dock item (app, shortcut, group or action).
 * A tap starts the item; a long press drags it.
 */
public class AppItemView extends View {
    // The action HomeFragment puts in the dock on a first launch: it opens the app drawer
    public static final int ACTION_APP_DRAWER = 8;

    private final Paint _textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable _icon;
    private String _label = "";
    private boolean _showLabel = true;
    /**
     * Upper bound in pixels; onDraw shrinks the icon below this when the view is too small.
     */
    private float _iconSize;
    /**
     * Written by onDraw; these stay 0 until the view has been drawn once.
     */
    private float _drawIconLeft;
    private float _drawIconTop;

    public AppItemView(Context context) {
        this(context, null);
    }

    public AppItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _textPaint.setColor(Color.WHITE);
        _textPaint.setTextSize(Tool.dp2px(12));
        _textPaint.setTextAlign(Paint.Align.CENTER);
        _textPaint.setShadowLayer(2, 0, 1, Color.BLACK);
    }

    /**
     * The view of an item in the desktop or dock (dragAction tells which); home starts what a
     * tap asks for.
     */
    public static AppItemView createAppItemView(Context context, HomeFragment home, Item item, boolean showLabel, DragAction.Action dragAction) {
        AppItemView view = new AppItemView(context);
        // The setting is in dp and is turned into pixels here.
        view._iconSize = Tool.dp2px(Setup.appSettings().getIconSize());
        view._showLabel = showLabel;
        view._label = item.getLabel();
        view._icon = item.getIcon();
        switch (item.getType()) {
            case APP:
                // Only an item with no icon of its own whose intent names an explicit component is
                // looked up here.
                if (view._icon == null && item.getIntent() != null && item.getIntent().getComponent() != null) {
                    // This app's own activities (the desktop shortcuts) are not in the app list
                    App app = Setup.appLoader().createApp(item.getIntent());
                    if (app != null) view._icon = app.getIcon();
                }
                // The App is resolved when tapped, not when the view is built.
                view.setOnClickListener(v -> startApp(home, item, v));
                break;
            case SHORTCUT:
                view.setOnClickListener(v -> {
                    try {
                        v.getContext().startActivity(item.getIntent());
                    } catch (ActivityNotFoundException | SecurityException e) {
                        Tool.toast(v.getContext(), R.string.toast_app_uninstalled);
                    }
                });
                break;
            case GROUP:
                // An empty group keeps the item's own icon, which may be null, and then no icon is
                // drawn.
                if (!item.getItems().isEmpty()) view._icon = item.getItems().get(0).getIcon();
                break;
            case ACTION:
                // Any other action value keeps the item's label and icon and gets no tap listener.
                if (item.getActionValue() == ACTION_APP_DRAWER) {
                    view._label = context.getString(R.string.app_drawer);
                    view._icon = context.getDrawable(android.R.drawable.ic_dialog_dialer);
                    view.setOnClickListener(v -> {
                        // With no home the tap does nothing.
                        if (home != null) home.openAppDrawer(v, -1, -1);
                    });
                }
                break;
            default:
                break;
        }
        view.setOnLongClickListener(DragHandler.getLongClick(item, dragAction, null));
        // Set after the switch so the app-drawer action's own label is the one read out.
        view.setContentDescription(view._label);
        return view;
    }

    private static void startApp(HomeFragment home, Item item, View view) {
        // Without a home or an intent the tap does nothing.
        if (home == null || item.getIntent() == null) return;
        App app = Setup.appLoader().findApp(item.getIntent());
        // The fallback only applies to explicit component intents; an implicit intent that findApp
        // misses goes straight to onStartAppItem.
        if (app == null && item.getIntent().getComponent() != null) {
            app = Setup.appLoader().createApp(item.getIntent());
        }
        if (app != null) {
            home.onStartApp(view.getContext(), app, view);
        } else {
            home.onStartAppItem(view.getContext(), item, view);
        }
    }

    public Drawable getIcon() {
        return _icon;
    }

    public String getLabel() {
        return _label;
    }

    public float getIconSize() {
        return _iconSize;
    }

    /**
     * Last drawn position; only valid after onDraw.
     */
    public float getDrawIconLeft() {
        return _drawIconLeft;
    }

    public float getDrawIconTop() {
        return _drawIconTop;
    }

    public boolean getShowLabel() {
        return _showLabel;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label band is the text size plus a 4 dp gap, or nothing when labels are hidden.
        float labelHeight = _showLabel ? _textPaint.getTextSize() + Tool.dp2px(4) : 0;
        // Example: icon size 144 px, view 200 x 180, label band 36 + 12 = 48 gives size min(144,
        // min(200, 132)) = 132, left (200 - 132) / 2 = 34, top (180 - 132 - 48) / 2 = 0.
        float size = Math.min(_iconSize, Math.min(getWidth(), getHeight() - labelHeight));
        _drawIconLeft = (getWidth() - size) / 2f;
        _drawIconTop = (getHeight() - size - labelHeight) / 2f;
        // Size can be 0 or less when the view is no taller than the label band, and then the icon
        // is skipped.
        if (_icon != null && size > 0) {
            _icon.setBounds((int) _drawIconLeft, (int) _drawIconTop, (int) (_drawIconLeft + size), (int) (_drawIconTop + size));
            _icon.draw(canvas);
        }
        if (_showLabel && !TextUtils.isEmpty(_label)) {
            // Cut with an ellipsis at the end to fit the view's width.
            CharSequence label = TextUtils.ellipsize(_label, new android.text.TextPaint(_textPaint), getWidth(), TextUtils.TruncateAt.END);
            // The baseline sits at the bottom of the label band, right under the icon plus the
            // band height.
            canvas.drawText(label, 0, label.length(), getWidth() / 2f, _drawIconTop + size + labelHeight, _textPaint);
        }
    }
}
