package com.allelia.weather.radar.viewutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allelia.weather.radar.R;

/**
 * Confirmation dialogs and the icon pack chooser used by the home and settings screens.
 */
public class DialogHelper {

    /**
     * The positive button is labelled with the platform's OK text.
     */
    public static void alertDialog(Context context, String title, String message, MaterialDialog.SingleButtonCallback onPositive) {
        alertDialog(context, title, message, context.getString(android.R.string.ok), onPositive);
    }

    public static void alertDialog(Context context, String title, String message, String positiveText, MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText(positiveText)
                .negativeText(context.getString(android.R.string.cancel))
                .onPositive(onPositive)
                .show();
    }

    // Icon packs declare this action; the chooser lists the installed ones.
    public static void startPickIconPackIntent(Activity activity) {
        Intent intent = new Intent("org.adw.launcher.THEMES");
        // The chooser title comes from the icon pack setting's title.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.pref_title__icon_pack)));
    }
}
