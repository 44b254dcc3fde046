/*
 * Callback through which the SDK hands the app each received push, plain or share, as its entity
 * object.
 */
package com.taltalia.publico.common;

import com.taltalia.publico.entity.QvPushInfo;
import com.taltalia.publico.entity.QvSharePushInfo;

/** Receives pushes delivered to the app. */
public interface QvPushServiceInterface {
    void onQvMessageReceived(QvPushInfo qvPushInfo);

    void onQvShareMessageReceived(QvSharePushInfo qvSharePushInfo);
}
