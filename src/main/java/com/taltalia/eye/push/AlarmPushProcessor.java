/*
 * Routes each AlarmMessageInfo to a notification according to its alarmEvent and payload. It uses
 * the QvBaseApp instance as context and posts through PushHelper.
 */
package com.taltalia.eye.push;

import android.content.Context;

import com.taltalia.core.R;
import com.taltalia.eye.push.entity.AlarmMessageInfo;
import com.taltalia.eye.push.entity.NotificationMessage;
import com.taltalia.qvlib.base.QvBaseApp;

/** Shows each push by its kind: a share request, a service notification or a device alarm. */
public class AlarmPushProcessor {

    private AlarmPushProcessor() {
    }

    private static class SingletonHolder {
        private static final AlarmPushProcessor instance = new AlarmPushProcessor();
    }

    public static AlarmPushProcessor getInstance() {
        return SingletonHolder.instance;
    }

    public void handleAlarmMessage(AlarmMessageInfo info) {
        Context context = QvBaseApp.getInstance();
        // A share or notification event counts only when its payload is set. Without a payload the
        // push falls through to the device-alarm path.
        if (info.getAlarmEvent() == AlarmMessageInfo.EVENT_SHARE && info.getShareMessage() != null) {
            // Each share and service notification takes a fresh id from the shared counter, so
            // none of them replaces an earlier one.
            PushHelper.notify(context, PushHelper.nextNotificationId(), context.getString(R.string.push_share_title),
                    context.getString(R.string.push_share_text, info.getShareMessage().getSrcName()));
        } else if (info.getAlarmEvent() == AlarmMessageInfo.EVENT_NOTIFICATION && info.getNotificationMessage() != null) {
            NotificationMessage message = info.getNotificationMessage();
            PushHelper.notify(context, PushHelper.nextNotificationId(), message.getTitle(), message.getBody());
        } else {
            PushHelper.HandlePush(info, context);
        }
    }
}
