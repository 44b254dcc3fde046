package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;

/** Motion detection of a fish-eye channel: content.channel.motiondetection. */
public class GetFishEyeAlarmMotionDetectionVResp extends QvBaseResp<GetFishEyeAlarmMotionDetectionVResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private Channel channel;
        public Channel getChannel() { return channel; }
    }

    public static class Channel {
        private int id;
        private Motiondetection motiondetection;
        public int getId() { return id; }
        public Motiondetection getMotiondetection() { return motiondetection; }
    }

    public static class Motiondetection {
        private boolean enabled;
        private int sensitivity;
        private String area;
        public boolean isEnabled() { return enabled; }
        public int getSensitivity() { return sensitivity; }
        public String getArea() { return area; }
    }

    public QvAlarmMotionDetectionVInfo convertToQvAlarmMotionDetectionVInfo() {
        Channel channel = getBody().getContent().getChannel();
        QvAlarmMotionDetectionVInfo info = new QvAlarmMotionDetectionVInfo();
        info.setId(channel.getId());
        Motiondetection md = channel.getMotiondetection();
        if (md != null) {
            info.setEnabled(md.isEnabled());
            info.setSensitivity(md.getSensitivity());
            info.setArea(md.getArea());
        }
        return info;
    }
}
