/*
 * Helpers shared across screens: Glide image loading and the mapping of weather icon codes to
 * drawables, view visibility switches, connectivity and device-feature checks, link and browser
 * opening, keyboard hiding, and push-notification building. Most methods are static.
 * askNotificationPermission and getNotificationBuilder need an instance, and
 * getNotificationBuilder calls the private getNotificationIntent and createDismissPendingIntent.
 * Their PendingIntents lead either into an activity or to NotificationActionReceiver.
 * beVisibleIf(View, boolean) posts its change through runOnUiThread. The other visibility setters
 * change the view at once on the calling thread, which must be the UI thread.
 */
package com.privivia.weather.home.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.privivia.weather.home.activities.MainAppWeatherActivity;
import com.privivia.weather.home.activities.OnBoardingTrialActivity;
import com.privivia.weather.home.activities.SearchActivity;
import com.privivia.weather.home.activities.WeatherDetailActivity;
import com.privivia.weather.home.recievers.NotificationActionReceiver;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.RemoteMessage;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.util.Tool;

import java.net.URL;
import java.util.Objects;

public class AppUtils {
    /**
     * The String overload centre-crops the image and shows a placeholder while loading.
     */
    public static void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imgLogo) {
        Glide.with(context).load(url)
                .centerCrop()
                .placeholder(R.drawable.image_place_holder)
                .into(imgLogo);
    }

    /**
     * Takes a drawable resource id despite the parameter name, and loads it without crop or
     * placeholder; setImage and setRedesignedImage use this overload.
     */
    public static void loadImage(@NonNull Context context, int url, @NonNull ImageView imgLogo) {
        Glide.with(context).load(url).into(imgLogo);
    }

    /**
     * Maps a two-letter sky code to a day or night drawable. An unknown code takes the default
     * branch, which loads the same drawables as "CL". Example: "FW" with isDay false loads
     * ic_cloud_moon. isDay is unboxed in each ternary, so it must be non-null.
     */
    public static void setImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String icon_type, @NonNull Boolean isDay){
        switch (icon_type){
            case "CL":
                loadImage(context,isDay?R.drawable.ic_sunny:R.drawable.ic_clear_moon,imageView);
                break;
            case "OV":
                // Both branches load the same drawable, so this code looks the same by day and by
                // night.
                if (isDay){
                    loadImage(context,R.drawable.ic_clound_thunder,imageView);
                }else {
                    loadImage(context,R.drawable.ic_clound_thunder,imageView);
                }
                break;
            case "FW":
                loadImage(context,isDay?R.drawable.ic_sunny_cloudy:R.drawable.ic_cloud_moon,imageView);
                break;
            case "BK":
                loadImage(context,isDay?R.drawable.ic_cloud_rain_sun:R.drawable.ic_cloud_rain,imageView);
                break;
            case "SC":
                loadImage(context,isDay?R.drawable.ic_cloud_sun:R.drawable.ic_cloud_moon,imageView);
                break;
            default:
                loadImage(context,isDay?R.drawable.ic_sunny:R.drawable.ic_clear_moon,imageView);
        }
    }
    /**
     * Same code-to-icon mapping, drawn from the light icon set. "BK" by day reuses
     * ic_cloud_rain_sun from the older set. At night "FW", "SC", "CL" and unknown codes all show
     * ic_light_clear_moon.
     */
    public static void setRedesignedImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String icon_type, @NonNull Boolean isDay){
        switch (icon_type){
            case "CL":
                loadImage(context,isDay?R.drawable.ic_light_sunny:R.drawable.ic_light_clear_moon,imageView);
                break;
            case "OV":
                loadImage(context,R.drawable.ic_light_cloud_thunder,imageView);
                break;
            case "FW":
                loadImage(context,isDay?R.drawable.ic_light_sunny_cloudy:R.drawable.ic_light_clear_moon,imageView);
                break;
            case "BK":
                loadImage(context,isDay?R.drawable.ic_cloud_rain_sun:R.drawable.ic_light_cloud_raining,imageView);
                break;
            case "SC":
                loadImage(context,isDay?R.drawable.ic_light_cloud_sun:R.drawable.ic_light_clear_moon,imageView);
                break;
            default:
                loadImage(context,isDay?R.drawable.ic_light_sunny:R.drawable.ic_light_clear_moon,imageView);
        }
    }


    public static void beGoneIf(View view, boolean condition){
        if (condition){
            view.setVisibility(View.GONE);
        }
        else {
            view.setVisibility(View.VISIBLE);
        }
    }


    public static void beVisibleIf(View view, boolean condition) {
        // The change is posted to the main looper, so it is applied later even when called on the
        // main thread. A beGoneIf on the same view made right after, on the main thread, runs
        // first and is then overwritten by this one.
        runOnUiThread(()->{
            if (condition){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike GONE in beGoneIf.
     */
    public static void beInVisibleIf(View view, boolean condition){
        if (condition) {
            view.setVisibility(View.INVISIBLE);
        }
        else {
            view.setVisibility(View.VISIBLE);
        }
    }
    public static Boolean isVisible(View view){
        return view.getVisibility() == View.VISIBLE;
    }
    /**
     * Resolves which activity answers the HOME intent and returns true only when it belongs to
     * this app's package. A null context returns false. When nothing resolves, an analytics event
     * is logged and false is returned.
     */
    public static boolean isMyLauncherDefault(Context context) {
        if(context!=null){
        PackageManager localPackageManager = context.getPackageManager();
        Intent localIntent = new Intent(Intent.ACTION_MAIN);
        localIntent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = localPackageManager.resolveActivity(localIntent, PackageManager.MATCH_DEFAULT_ONLY);

        if (resolveInfo != null)
            return resolveInfo.activityInfo.packageName.equals(context.getPackageName());
        else {
           AppObject.get().firebaseAnalyticsManager.onDefaultAppNotDetected();
        }}
        return false;
    }

    /**
     * Any exception, for example when no app can handle the URI, is swallowed, so the call then
     * does nothing.
     */
    public static void openLink(Context context,String link) {
        try{
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }catch (Exception ignored){}
    }

    /**
     * Counts as online only when the active network uses Wi-Fi, cellular or Ethernet. Other
     * transports return false, as does a missing manager, network or capability set. Only the
     * transport type is checked, not whether traffic actually gets through.
     */
    public static Boolean isInternetAvailable(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            Network networkInfo = manager.getActiveNetwork();
            if (networkInfo != null){
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(networkInfo);
                if (capabilities != null){
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            }

        }
        return false;
    }


    /**
     * Below API 33 this permission needs no runtime request, so nothing happens. Above it, the
     * launcher is asked only when the permission is not yet granted, and the answer arrives in the
     * caller's launcher callback.
     */
    public void askNotificationPermission(@NonNull Context context, @NonNull ActivityResultLauncher<String> requestPermissionLauncher) {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * The title and body come from the notification payload; a data-only message has neither.
     */
    public NotificationCompat.Builder getNotificationBuilder(Context context, RemoteMessage message, String channelId, int notificationId) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This one PendingIntent serves as the tap target and, below, as the Read Article button.
        PendingIntent pendingIntent = getNotificationIntent(context, message, notificationId);
        RemoteMessage.Notification payload = message.getNotification();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.cloud_notification_icon)
                .setContentTitle(payload != null ? payload.getTitle() : null)
                .setContentText(payload != null ? payload.getBody() : null)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true) // Dismiss notification when tapped
                .setSound(defaultSoundUri);

        // Buttons are added only when the data carries a "url". Read Article reuses the content
        // intent; Clear broadcasts "dismiss" to NotificationActionReceiver with this
        // notification's id.
        if (message.getData().get("url") != null) {
                // Add Read Article Action
                PendingIntent dismissIntent = createDismissPendingIntent(context, notificationId);

                builder.addAction(
                                0, // No icon for the action
                                context.getString(R.string.read_article), // Action title
                                pendingIntent // Action intent
                        )
                        .addAction(
                                0, // No icon for the action
                                "Clear", // Action title
                                dismissIntent // Action intent
                        );
        }

        return builder;
    }

    /**
     * PendingIntent matching ignores extras. Request code 0 plus FLAG_CANCEL_CURRENT therefore
     * replaces any earlier dismiss PendingIntent, and only the newest one stays live with its
     * notification_id.
     */
    private PendingIntent createDismissPendingIntent(@NonNull Context context, int notificationId) {
        Intent dismissIntent = new Intent(context, NotificationActionReceiver.class);
        dismissIntent.setAction("dismiss");
        dismissIntent.putExtra("notification_id", notificationId);
        return PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
    }


    @NonNull
    private PendingIntent getNotificationIntent(Context context, RemoteMessage message, int notificationId) {
        // Default target when the data has no action type and no url, or an action type that
        // matches no case: the main activity with no extras.
        Intent mIntent = new Intent(context, MainAppWeatherActivity.class);
        String title = message.getNotification() != null ? message.getNotification().getTitle() : null;
        // The action type is upper-cased before matching, so "news" selects the NEWS case.
        // READ_ARTICLE without a "url" key keeps the default intent.
        if (message.getData().get(LauncherConstants.ACTION_TYPE) != null) {
            switch (Objects.requireNonNull(message.getData().get(LauncherConstants.ACTION_TYPE)).toUpperCase()) {
                case "MAIN_APP":
                    mIntent = new Intent(context, MainAppWeatherActivity.class)
                            .putExtra(LauncherConstants.ACTION_TYPE, "MAIN_APP");
                    break;
                case "HOURLY_WEATHER":
                    mIntent = new Intent(context, MainAppWeatherActivity.class)
                            .putExtra(LauncherConstants.ACTION_TYPE, "HOURLY_WEATHER");
                    break;
                case "WEEKLY_DETAIL":
                    mIntent = new Intent(context, WeatherDetailActivity.class)
                            .putExtra(LauncherConstants.ACTION_TYPE, "WEEKLY_DETAIL");
                    break;
                case "HOURLY_DETAIL":
                    mIntent = new Intent(context, WeatherDetailActivity.class)
                            .putExtra(LauncherConstants.ACTION_TYPE, "HOURLY_DETAIL");
                    break;
                case "PLAY_GAMES":
                    mIntent = new Intent(context, MainAppWeatherActivity.class)
                            .putExtra(LauncherConstants.ACTION_TYPE, "PLAY_GAMES");
                    break;
                case "NEWS":
                    mIntent = new Intent(context, MainAppWeatherActivity.class)
                            .putExtra(LauncherConstants.ACTION_TYPE, "NEWS");
                    break;
                case "READ_ARTICLE":
                    if (message.getData().containsKey("url")) {
                        mIntent = new Intent(context, SearchActivity.class)
                                .putExtra(LauncherConstants.SPONSER_SEARCHES, title)
                                .putExtra(LauncherConstants.SPONSER_LINK, message.getData().get("url"))
                                .putExtra(LauncherConstants.NOTIFICATION_ID, notificationId);
                    }
                    break;

            }
        } else if (message.getData().containsKey("url")) {
            // Without an action type, a url alone opens SearchActivity with the notification title
            // as the search text.
            mIntent = new Intent(context, SearchActivity.class)
                    .putExtra(LauncherConstants.SPONSER_SEARCHES, title)
                    .putExtra(LauncherConstants.SPONSER_LINK, message.getData().get("url"))
                    .putExtra(LauncherConstants.NOTIFICATION_ID, notificationId);


        }
        // Request code 0 with FLAG_CANCEL_CURRENT means a newer notification aimed at the same
        // activity class cancels the older one's intent, because extras are not compared.
        return PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void openTrailScreen(@NonNull Activity activity){
        Intent intent = new Intent(activity, OnBoardingTrialActivity.class);
        // The flag tells the trial screen it was opened from the home screen.
        intent.putExtra("isFromHomeScreen",true);
        activity.startActivity(intent);
    }

    /**
     * Slides only the view with transitionViewID in or out from the bottom over 800 ms.
     * beginDelayedTransition must run before the visibility change so that TransitionManager
     * captures it. This overload runs on the caller's thread, unlike the two-argument beVisibleIf.
     */
    public static void beVisibleIf(View visibleView, boolean visible, int transitionViewID, ViewGroup root){
        Transition transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(800);
        transition.addTarget(transitionViewID);
        TransitionManager.beginDelayedTransition(root, transition);
        visibleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    /**
     * Uses the application context from AppObject, so it can be called without a Context.
     */
    public static boolean checkFlashlightSupport() {
        return AppObject.get().getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
    /**
     * Treats any exception thrown while obtaining the WebView cookie manager as WebView being
     * unavailable.
     */
    public static boolean isWebViewAvailable() {
        try {
            CookieManager.getInstance();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Checks only the declared system feature; any exception counts as false.
     */
    public static boolean isWebViewEnabled(Context context) {
        try {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * First forces the window's soft-input mode to hidden. Then, if a view has focus, the open
     * keyboard is closed through that view's window token. With no focused view only the mode
     * changes.
     */
    public static void hideKeyboard(final Activity context) {
        if (context == null) return;
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final View v = context.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Opens the url only after three checks pass: the Chrome package is installed, the package is
     * enabled, and the url parses. Each failed check shows its own toast and returns. A failure
     * while launching shows the "unable to load" toast instead of throwing.
     */
    public static void openCustomTab(Context context, String url) {
        // Check if context is not null
        if (context == null) return;

        // Check if Chrome is installed
        boolean isChromeAvailable = false;
        try {
            PackageManager pm = context.getPackageManager();
            isChromeAvailable = pm.getPackageInfo("com.android.chrome", 0) != null;
        } catch (Exception e) {
            isChromeAvailable = false;
        }

        if (!isChromeAvailable) {
            // Handle case where Chrome is not installed
            Toast.makeText(context, context.getString(R.string.chrome_not_installed), Toast.LENGTH_SHORT).show();
            return;
        }

        // Check if Chrome is enabled
        if (!isChromeEnabled(context)) {
            // Handle case where Chrome is disabled
            Toast.makeText(context, context.getString(R.string.chrome_disabled), Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate URL
        if (!isValidURL(url)) {
            // Handle invalid URL
            Toast.makeText(context, context.getString(R.string.invalid_url), Toast.LENGTH_SHORT).show();
            return;
        }

        // Proceed with opening the URL in custom tab
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.blue_background_color));

            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (Exception e) {
            // Handle potential exceptions
            Toast.makeText(context, context.getString(R.string.unable_to_load), Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isValidURL(String url) {
        try {
            new URL(url);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * DEFAULT counts as enabled because it means the package keeps its manifest state. A package
     * that is not installed throws inside getPackageInfo, and the method returns false.
     */
    public static boolean isChromeEnabled(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo("com.android.chrome", 0);
            if (pi != null) {
                // Check if the package is enabled
                int enabledSetting = pm.getApplicationEnabledSetting("com.android.chrome");
                return enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
                        enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
    /**
     * Walks the view tree recursively. Each view that is not an EditText gets a touch listener
     * that hides the keyboard and returns false, so the touch still reaches the view's own
     * handling. This replaces any touch listener already set on those views. The context argument
     * is only passed down the recursion.
     */
    public static void setupUI(final View view, final Activity activity, Context context) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (activity != null) {
                        Tool.hideKeyboard(activity, view);
                    }
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity, context);
            }
        }
    }

    /**
     * Posts through a new main-looper Handler on every call. The task therefore runs on a later
     * loop pass even when called from the main thread.
     */
    public static void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
