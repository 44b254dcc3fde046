package com.taltalia.qvweb.device;

import android.util.Xml;

import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvplayer.publico.entity.QvDateTime;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the camera's XML recording lists:
 * <pre>
 * &lt;RecordList error="0" more="1"&gt;
 *   &lt;Record channel="1" stream="0" type="1" start="2024-05-01 10:00:00" end="2024-05-01 10:05:00"
 *           size="1048576" name="ch1_20240501100000.mp4"/&gt;
 * &lt;/RecordList&gt;
 * </pre>
 * Times are the camera's local time; stream 0 is the main stream, any other value the sub stream.
 */
public class QvDeviceXmlParsing {
    /** Code for an answer that is not a record list. */
    private static final int ERROR_FORMAT = -7;

    private QvDeviceXmlParsing() {
    }

    /**
     * Adds the listed records to media (its file list and its main or sub stream list). The result
     * is "more": 0 when this was the last page. A camera error comes back as the code, unchanged.
     */
    public static QvResult<Integer> readRecordList(QvDevice device, QvSearchMedia media, InputStream in) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            boolean listSeen = false;
            int more = 0;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("RecordList".equals(parser.getName())) {
                    listSeen = true;
                    int error = intAttr(parser, "error", 0);
                    if (error != 0) {
                        return new QvResult<>(error);
                    }
                    more = intAttr(parser, "more", 0);
                } else if ("Record".equals(parser.getName()) && listSeen) {
                    int stream = intAttr(parser, "stream", 0);
                    add(media, readRecord(parser, format, stream), stream == 0);
                }
            }
            return listSeen ? new QvResult<>(0, more) : new QvResult<>(ERROR_FORMAT);
        } catch (Exception e) {
            LogUtil.e("record list of " + (device == null ? "?" : device.getUmid()) + " unreadable: " + e.getMessage());
            return new QvResult<>(ERROR_FORMAT);
        }
    }

    private static QvMediaFile readRecord(XmlPullParser parser, SimpleDateFormat format, int stream) throws ParseException {
        QvMediaFile file = new QvMediaFile();
        file.setChNo(intAttr(parser, "channel", 1) - 1);
        file.setStreamType(stream);
        file.setRecordType(intAttr(parser, "type", 0));
        file.setStartTime(new QvDateTime(format.parse(parser.getAttributeValue(null, "start")).getTime()));
        file.setEndTime(new QvDateTime(format.parse(parser.getAttributeValue(null, "end")).getTime()));
        String size = parser.getAttributeValue(null, "size");
        file.setFileSize(size == null ? 0 : Long.parseLong(size.trim()));
        file.setFileName(parser.getAttributeValue(null, "name"));
        return file;
    }

    private static void add(QvSearchMedia media, QvMediaFile file, boolean main) {
        if (media.getFileList() == null) {
            media.setFileList(new ArrayList<>());
        }
        media.getFileList().add(file);
        List<QvMediaFile> list = main ? media.getMainStreamFileList() : media.getSubStreamFileList();
        if (list == null) {
            list = new ArrayList<>();
            if (main) {
                media.setMainStreamFileList(list);
            } else {
                media.setSubStreamFileList(list);
            }
        }
        list.add(file);
    }

    private static int intAttr(XmlPullParser parser, String name, int fallback) {
        String v = parser.getAttributeValue(null, name);
        return v == null || v.trim().isEmpty() ? fallback : Integer.parseInt(v.trim());
    }
}
