package com.taltalia.qvweb.device.bean.respond;

/** Motion detection of a fish-eye channel: content.channel.motiondetection, as for other channels. */
public class GetFishEyeAlarmMotionDetectionVResp extends GetAlarmMotionDetectionVResp {
}
