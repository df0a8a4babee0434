package com.evsalia.secretchat.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.activity.MainActivity;

/**
 * Keep-alive service: it runs in the foreground, asks to be recreated after a kill, and restarts
 * itself when destroyed.
 */
public class DaemonService extends Service {

    public DaemonService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it kills the process.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Starts a new instance as this one goes away, so the service only ends when the process
        // dies.
        startDaemon(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startService(new Intent(this, InnerService.class));
        createForegroundNotification();
    }

    private void createForegroundNotification() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, createNotificationChannelId());
        Intent nfIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = mBuilder
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent).build();
        // The foreground notification id must be non-zero. Reusing 1001 replaces the notification
        // instead of adding another.
        startForeground(1001, notification);
    }


    /**
     * Notification channels exist only from API 26. On older systems NotificationCompat ignores
     * the id passed to the builder.
     */
    private String createNotificationChannelId() {
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_NONE keeps the required foreground notification from making noise or
            // showing up.
            NotificationChannel channel = new NotificationChannel("my_service", "My Background Service", NotificationManager.IMPORTANCE_NONE);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            channelId = channel.getId();
        }
        return channelId;
    }

    public static void startDaemon(Context context) {
        Intent intent = new Intent(context, DaemonService.class);
        context.startService(intent);
    }

    /**
     * Takes the same notification id in the foreground, then leaves it and stops, which removes
     * the notification while DaemonService stays in the foreground.
     */
    public static final class InnerService extends Service {

        @Override
        public final IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public final int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(1001, new NotificationCompat.Builder(this, "my_service").setSmallIcon(R.mipmap.ic_launcher).build());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
    }
}
