/*
 * A started service that turns each start request into a notification: text comes from the
 * "message" extra and the notification id from the "ID" extra, then the service stops itself for
 * that start.
 */
package com.alvelio.MyHokage;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.alvelio.MyOnePieceAndroidDL.R;

public class BSPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (intent!=null){
            // 创建一个 NotificationManager 的引用  
            String ns = Context.NOTIFICATION_SERVICE;  
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);  

            // 定义 Notification 的各种属性  
            Intent notificationIntent = new Intent(this,MyHokageActivity.class);    // 点击该通知后要跳转的 Activity   
            // If the activity is already in the task, activities above it are cleared and it
            // receives the intent instead of a new instance being created.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent contentIntent = PendingIntent.getActivity(this,0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder ncb = new NotificationCompat.Builder(this);
            ncb.setAutoCancel(true);
            ncb.setContentIntent(contentIntent);
            ncb.setDefaults(Notification.DEFAULT_ALL);
            ncb.setContentTitle("我是海贼王");
            // The start intent must carry extras, and a later start with the same "ID" replaces
            // the earlier notification.
            ncb.setContentText(intent.getExtras().getString("message"));
            ncb.setSmallIcon(R.drawable.icon);

            // 把 Notification 传递给 NotificationManager
            mNotificationManager.notify(intent.getExtras().getInt("ID"), ncb.build());
        }
        // This also runs for a null intent, and stops the service only if no newer start has
        // arrived.
        stopSelf(startId);
    }
}
