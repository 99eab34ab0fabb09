/*
 * Checks Google Play for a pending update when constructed and, going by the update's priority and
 * how many days the installed version is stale, starts an immediate or flexible update flow. The
 * type of flow started is saved in the "in_app_update" preferences, so the host's calls to
 * onResume can either show the restart dialog for a downloaded flexible update or resume an
 * interrupted immediate one. Registered as the install listener, onStateUpdate shows the same
 * dialog when a flexible download finishes, and onDestroy unregisters it.
 */
package com.privivia.weather.home.utils;

import static com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE;
import static com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE;
import static com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
import static com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.privivia.weather.home.FirebaseConfigManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.allelia.weather.radar.R;

public class InAppUpdate implements InstallStateUpdatedListener {
    /**
     * Update type last started; reloaded from preferences in the constructor so it survives the
     * activity being recreated between starting a flow and onResume.
     */
    private int currentType = 0;
    private Activity parentActivity;
    private AppUpdateManager appUpdateManager;
    private int REQUEST_CODE = 500;

    public InAppUpdate(Activity context){
        this(context, AppUpdateManagerFactory.create(context));
    }

    /** The Play manager handed in: the store's (above) or, in a test, Play's FakeAppUpdateManager. */
    @VisibleForTesting
    InAppUpdate(Activity context, AppUpdateManager manager){
        parentActivity = context;
        appUpdateManager = manager;
        // The field's initial value is the fallback when nothing has been saved yet.
        currentType = context.getSharedPreferences("in_app_update", Activity.MODE_PRIVATE).getInt("current_type", currentType);
        // Runs asynchronously once Play answers, so the constructor returns before any flow
        // starts.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
//            Check if update is available or not.
            if(appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE){
                int updatePriority = appUpdateInfo.updatePriority();
                // Higher priority needs fewer stale days. For example, priority 4 with 4 stale
                // days fails the 5-day immediate check, passes the 3-day check and starts a
                // flexible flow if allowed. Priorities with no case, such as 0, start nothing.
                switch (updatePriority){
                    case 5:
                        if(appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)){
                            startUpdate(appUpdateInfo, IMMEDIATE);
                        }
                        break;
                    case 4:
                        // Staleness can be null, so each branch checks for null before comparing,
                        // which would otherwise unbox null and throw.
                        if(appUpdateInfo.clientVersionStalenessDays()!=null && appUpdateInfo.clientVersionStalenessDays() >= 5 && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)){
                            startUpdate(appUpdateInfo, IMMEDIATE);
                        }else if(appUpdateInfo.clientVersionStalenessDays()!=null && appUpdateInfo.clientVersionStalenessDays() >= 3 && appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE)){
                            startUpdate(appUpdateInfo, FLEXIBLE);
                        }
                        break;
                    case 3:
                        if(appUpdateInfo.clientVersionStalenessDays()!=null && appUpdateInfo.clientVersionStalenessDays() >= 30 && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)){
                            startUpdate(appUpdateInfo, IMMEDIATE);
                        }else if(appUpdateInfo.clientVersionStalenessDays()!=null && appUpdateInfo.clientVersionStalenessDays() >= 15 && appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE)){
                            startUpdate(appUpdateInfo, FLEXIBLE);
                        }
                        break;
                    case 2:
                        if(appUpdateInfo.clientVersionStalenessDays()!=null && appUpdateInfo.clientVersionStalenessDays() >= 90 && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)){
                            startUpdate(appUpdateInfo, IMMEDIATE);
                        }else if(appUpdateInfo.clientVersionStalenessDays()!=null && appUpdateInfo.clientVersionStalenessDays() >= 30 && appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE)){
                            startUpdate(appUpdateInfo, FLEXIBLE);
                        }
                        break;
                    case 1:
                        // Priority 1 starts a flexible flow regardless of staleness.
                        startUpdate(appUpdateInfo, FLEXIBLE);
                        break;
                }
            }
        });

//        Register update state listener for flexible update type..
        try{
            // If registration throws, it is only logged, and flexible downloads are then detected
            // only by onResume.
            appUpdateManager.registerListener(this);
        }catch(SecurityException ex){
            Log.w("InAppUpdate","Current App update not working for new SDK");
        }
    }

    /**
     * The remote config switch overrides the requested type with IMMEDIATE in both the options and
     * the saved type, so onResume checks the kind of flow that was actually launched.
     */
    private void startUpdate(AppUpdateInfo appUpdateInfo, int updateType) {

        AppUpdateOptions options=  new AppUpdateOptions() {
            @Override
            public int appUpdateType() {
                return FirebaseConfigManager.Companion.shouldImmediateUpdate()? IMMEDIATE : updateType;
            }

            @Override
            public boolean allowAssetPackDeletion() {
                return false;
            }
        };
        appUpdateManager.startUpdateFlow(appUpdateInfo,parentActivity, options);
        currentType = FirebaseConfigManager.Companion.shouldImmediateUpdate() ? IMMEDIATE : updateType;
        parentActivity.getSharedPreferences("in_app_update", Activity.MODE_PRIVATE).edit().putInt("current_type", currentType).apply();

    }

    /**
     * Intentionally empty; the result of the update flow is not used.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    /**
     * The host must call this from its own onResume. A downloaded flexible update gets the restart
     * dialog; an immediate update left in progress is relaunched so the user cannot carry on past
     * it.
     */
    public void onResume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (currentType == FLEXIBLE) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    flexibleUpdateDownloadCompleted();
                }
            } else if (currentType == AppUpdateType.IMMEDIATE) {
                if (appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE);
                }
            }
        });
    }

    /**
     * Pressing the positive button calls completeUpdate, which installs the downloaded update and
     * restarts the app.
     */
    private void flexibleUpdateDownloadCompleted() {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        builder.setTitle(parentActivity.getString(R.string.download_complete))
                .setMessage(parentActivity.getString(R.string.restart_your_app));
        builder.setPositiveButton(parentActivity.getString(R.string.restart), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                appUpdateManager.completeUpdate();
            }
        });
        builder.show();
    }
    /**
     * Pairs with the registration in the constructor so the manager holds no listener tied to a
     * destroyed activity.
     */
    public void onDestroy() {
        appUpdateManager.unregisterListener(this);
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        // Reached only while registered; other install states are ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            flexibleUpdateDownloadCompleted();
        }
    }
}
