/*
 * Reacts to alarm broadcasts by reading the "alarmType" extra. One value switches radar off: it
 * stores a disabled RadarModel stamped with the current time, cancels the alarm with request code
 * 1009 and posts "RadarDeactivated" on the default EventBus. The other value only posts
 * "UpdateSponceredData" so subscribers refresh. Intents with no extras, or with a missing, empty
 * or unknown type, are ignored.
 */
package com.privivia.weather.home.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privivia.weather.home.models.RadarModel;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.util.AppSettings;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ApiCallAlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null){
            String alarmType = intent.getStringExtra("alarmType");
            AppSettings settings = AppSettings.get();
            if (alarmType != null && !alarmType.isEmpty()){
                switch (alarmType){
                    case "Radar_Disable_Intent":
                        // The disabled model is stored before the event is posted, so it is in
                        // place before any subscriber is notified.
                        settings.setRadarEnableModel(new RadarModel(false, Calendar.getInstance(), null));
                        AppObject.get().weatherAlarmManager.cancelApiCallAlarm(1009);
                        EventBus.getDefault().post("RadarDeactivated");
                        break;
                    case "Sponcered_Data_Updated_Intent":
                        EventBus.getDefault().post("UpdateSponceredData");
                        break;
                }
            }
        }
    }
}
