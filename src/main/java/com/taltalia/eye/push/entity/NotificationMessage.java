/*
 * Holds an immutable service notification, set once in the constructor. Only title and body are
 * read back, and AlarmPushProcessor posts them as the notification text; the data map is kept as
 * passed.
 */
package com.taltalia.eye.push.entity;

import android.net.Uri;

import java.util.Map;

/** A plain notification pushed by the service: title, body, an optional picture and its data. */
public class NotificationMessage {
    private final String title;
    private final String body;
    private final Uri pictureUri;
    private final Map<String, String> data;

    public NotificationMessage(String title, String body, Uri pictureUri, Map<String, String> data) {
        this.title = title;
        this.body = body;
        this.pictureUri = pictureUri;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
