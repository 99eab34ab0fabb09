/*
 * Holds the display settings for one icon-and-label entry. Each with* call sets one field and
 * returns the same object, so calls can be chained. createView reads the layout settings once when
 * it builds the TextView, so changing them afterward does not affect views already made. The click
 * wrapper reads the click animation flag and click listener each time it runs, so those two
 * changes do take effect.
 */
package com.allelia.weather.radar.viewutil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.allelia.weather.radar.util.Tool;

/**
 * An app (or other entry) shown as an icon with a label under it, set up with the with* calls;
 * createView makes its view.
 */
public class IconLabelItem {
    /**
     * createView sets bounds on this same drawable instance, so views made from one item share it
     * and its bounds.
     */
    public Drawable _icon;
    public String _label;

    /**
     * In dp; createView converts it with dp2px.
     */
    private int _iconSize = 48;
    private int _textColor = Color.WHITE;
    private boolean _textVisibility = true;
    private int _iconPadding = 0;
    private int _textGravity = Gravity.CENTER;
    private int _iconGravity = Gravity.TOP;
    private boolean _onClickAnimate = true;
    private boolean _isAppLauncher = false;
    private View.OnClickListener _onClickListener;
    private View.OnLongClickListener _onLongClickListener;

    public IconLabelItem(Drawable icon, String label) {
        _icon = icon;
        _label = label;
    }

    public IconLabelItem withIconSize(int iconSize) {
        _iconSize = iconSize;
        return this;
    }

    public IconLabelItem withTextColor(int textColor) {
        _textColor = textColor;
        return this;
    }

    public IconLabelItem withTextVisibility(boolean visible) {
        _textVisibility = visible;
        return this;
    }

    public IconLabelItem withIconPadding(int iconPadding) {
        _iconPadding = iconPadding;
        return this;
    }

    public IconLabelItem withTextGravity(int textGravity) {
        _textGravity = textGravity;
        return this;
    }

    public IconLabelItem withIconGravity(int iconGravity) {
        _iconGravity = iconGravity;
        return this;
    }

    public IconLabelItem withOnClickAnimate(boolean onClickAnimate) {
        _onClickAnimate = onClickAnimate;
        return this;
    }

    public IconLabelItem withIsAppLauncher(boolean isAppLauncher) {
        _isAppLauncher = isAppLauncher;
        return this;
    }

    public IconLabelItem withOnClickListener(View.OnClickListener listener) {
        _onClickListener = listener;
        return this;
    }

    public IconLabelItem withOnLongClickListener(View.OnLongClickListener listener) {
        _onLongClickListener = listener;
        return this;
    }

    /**
     * The icon (iconSize dp square) on the icon-gravity side of the label; the label is hidden
     * when text visibility is off. A launcher entry is one line; a click fades it briefly when
     * click animation is on.
     */
    public TextView createView(Context context) {
        TextView view = new TextView(context);
        if (_icon != null) {
            Drawable icon = _icon;
            // setCompoundDrawables draws only within bounds set beforehand. Example: 48 dp at
            // density 3 gives a 144 px square.
            icon.setBounds(0, 0, Tool.dp2px(_iconSize), Tool.dp2px(_iconSize));
            switch (_iconGravity) {
                case Gravity.START:
                case Gravity.LEFT:
                    view.setCompoundDrawables(icon, null, null, null);
                    break;
                case Gravity.BOTTOM:
                    view.setCompoundDrawables(null, null, null, icon);
                    break;
                // TOP and any other gravity, such as END or RIGHT, put the icon above the label.
                default:
                    view.setCompoundDrawables(null, icon, null, null);
            }
        }
        view.setCompoundDrawablePadding(Tool.dp2px(_iconPadding));
        // The same padding is used between the icon and the text and on all four sides of the
        // view.
        view.setPadding(Tool.dp2px(_iconPadding), Tool.dp2px(_iconPadding), Tool.dp2px(_iconPadding), Tool.dp2px(_iconPadding));
        view.setText(_textVisibility ? _label : "");
        // The content description keeps the label even when the visible text is blank.
        view.setContentDescription(_label);
        view.setTextColor(_textColor);
        view.setGravity(_textGravity);
        if (_isAppLauncher) {
            view.setSingleLine(true);
        }
        view.setOnClickListener(v -> {
            if (_onClickAnimate) {
                // Fades to half opacity for 80 ms and back for 80 ms, then runs the listener; the
                // listener runs at the start of this animation and does not wait for it to finish.
                v.animate().alpha(0.5f).setDuration(80).withEndAction(() -> v.animate().alpha(1).setDuration(80));
            }
            if (_onClickListener != null) _onClickListener.onClick(v);
        });
        view.setOnLongClickListener(_onLongClickListener);
        return view;
    }
}
