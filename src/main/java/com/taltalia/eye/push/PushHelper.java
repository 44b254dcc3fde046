/*
 * Turns pushes into Android notifications on one high-importance channel, posted through
 * NotificationManager. HandlePush builds the text of a device alarm, picks its id and calls
 * notify. AlarmPushProcessor also calls notify directly, with ids from the shared counter.
 */
package com.taltalia.eye.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.taltalia.core.R;
import com.taltalia.eye.push.entity.AlarmMessageInfo;

import java.util.concurrent.atomic.AtomicInteger;

/** Shows pushes as Android notifications on the alarm channel. */
public class PushHelper {
    public static final String CHANNEL_ID = "alarm_push_channel";
    /**
     * Counter for ids that are not tied to an alarm. It starts at 10000 and is shared by
     * HandlePush and nextNotificationId.
     */
    private static final AtomicInteger nextId = new AtomicInteger(10000);

    /** Shows a device alarm: the push's title and body, else the camera name and alarm time. */
    public static void HandlePush(AlarmMessageInfo info, Context context) {
        String camera = !TextUtils.isEmpty(info.getCameraName()) ? info.getCameraName() : info.getDevUid();
        String title = !TextUtils.isEmpty(info.getTitle()) ? info.getTitle() : camera;
        String text = !TextUtils.isEmpty(info.getBody()) ? info.getBody()
                : context.getString(R.string.push_alarm_text, camera, info.getAlarmTime());
        // The same alarm id always hashes to the same notification id, so a repeated alarm
        // replaces its earlier notification. An alarm without an id gets a new counter value each
        // time.
        int id = !TextUtils.isEmpty(info.getAlarmId()) ? info.getAlarmId().hashCode() : nextId.getAndIncrement();
        notify(context, id, title, text);
    }

    /** Posts a notification; the same id replaces the earlier one. */
    public static void notify(Context context, int id, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O notifications need a channel, so it is created on every call under
            // the same CHANNEL_ID before posting.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_icon_app)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build());
    }

    static int nextNotificationId() {
        return nextId.getAndIncrement();
    }
}
