/*
 * Schedules exact wake-up alarms that broadcast to ApiCallAlarmBroadcastReceiver with an
 * "alarmType" extra saying which job to run. Each alarm is identified by its request code, so
 * cancelApiCallAlarm must be given the same code that startAlarm used.
 */
package com.privivia.weather.home.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.privivia.weather.home.recievers.ApiCallAlarmBroadcastReceiver;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.allelia.weather.radar.AppObject;

import java.util.Calendar;

public class WeatherAlarmManager {
    public void startAlarm(Calendar calendar, int codeId, String intentTypeAlarm){
        Context context = AppObject.get().getBaseContext();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent = new Intent(context,ApiCallAlarmBroadcastReceiver.class);
        alarmIntent.putExtra("alarmType", intentTypeAlarm);
        // The request code keeps alarms apart: 1009 and 1010 below can both be pending at once.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, codeId, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        long alarmTime = calendar.getTimeInMillis();
        try{
            // Exact RTC wake-up alarm that fires even in Doze; if exact alarms are not permitted
            // it throws SecurityException, which is recorded and leaves no alarm set.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
        }catch(SecurityException ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
    public void cancelApiCallAlarm(int codeId) {
        Context context = AppObject.get().getBaseContext();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context,ApiCallAlarmBroadcastReceiver.class);
        // Matches the scheduled alarm by component and request code; intent extras play no part in
        // PendingIntent matching, so the alarm type is not needed here.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, codeId, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
    }


    public void setRadarDisableAlarm(Calendar calendar) {
        startAlarm(calendar, 1009, "Radar_Disable_Intent");
    }
    public void setSponceredDataUpdateAlarm(Calendar calendar) {
        startAlarm(calendar,1010, "Sponcered_Data_Updated_Intent");
    }
}
