/*
 * Parses a camera's XML recording list with a pull parser and appends one QvMediaFile per Record
 * to the search media's file list. readRecordList walks start tags in order. The RecordList tag
 * carries the error code and the paging flag, and Record tags count only once it has been seen.
 * readRecord builds each entry from attributes, with intAttr and time doing the number and date
 * conversion. Any parse or conversion failure thrown along the way is caught in readRecordList and
 * returned as ERROR_FORMAT.
 */
package com.taltalia.qvweb.device;

import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvplayer.publico.entity.QvDateTime;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the camera's XML recording lists:
 * <pre>
 * &lt;RecordList error="0" more="1"&gt;
 *   &lt;Record channel="1" stream="1" type="1" start="2024-05-01T10:00:00" end="2024-05-01T10:05:00"
 *           size="1048576" name="ch1_20240501100000.mp4"/&gt;
 * &lt;/RecordList&gt;
 * </pre>
 * channel counts from 1; stream 1 main, 2 sub; times are the camera's local time (QvDateTime.parseXml).
 */
public class QvDeviceXmlParsing {
    /** Code for an answer that is not a record list. */
    private static final int ERROR_FORMAT = -7;

    private QvDeviceXmlParsing() {
    }

    /**
     * Adds the listed records to the media's file list. The result is "more": 0 when this was the
     * last page. A camera error comes back as the code, unchanged.
     */
    public static QvResult<Integer> readRecordList(QvDevice device, QvSearchMedia media, InputStream in) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            // Records before a RecordList tag are ignored. A document with no RecordList at all,
            // such as an HTML error page, yields ERROR_FORMAT.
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
                        // Returning here drops the more flag. Records come after the RecordList
                        // tag, so none have been added yet.
                        return new QvResult<>(error);
                    }
                    more = intAttr(parser, "more", 0);
                } else if ("Record".equals(parser.getName()) && listSeen) {
                    if (media.getFileList() == null) {
                        media.setFileList(new ArrayList<>());
                    }
                    // Entries are appended in place. If a later record fails to parse, those
                    // already added stay in the list although the result is ERROR_FORMAT.
                    media.getFileList().add(readRecord(parser));
                }
            }
            // more="1" gives a success with value 1; a missing more attribute counts as 0, the
            // last page.
            return listSeen ? new QvResult<>(0, more) : new QvResult<>(ERROR_FORMAT);
        } catch (Exception e) {
            LogUtil.e("record list of " + (device == null ? "?" : device.getUmid()) + " unreadable: " + e.getMessage());
            return new QvResult<>(ERROR_FORMAT);
        }
    }

    private static QvMediaFile readRecord(XmlPullParser parser) {
        String size = parser.getAttributeValue(null, "size");
        // channel goes from 1-based to 0-based: channel="1" becomes 0, and a missing channel also
        // gives 0. A missing stream defaults to 1 and a missing type to 0.
        return new QvMediaFile(intAttr(parser, "channel", 1) - 1, intAttr(parser, "stream", 1),
                intAttr(parser, "type", 0), parser.getAttributeValue(null, "name"),
                size == null ? 0 : Long.parseLong(size.trim()),
                time(parser.getAttributeValue(null, "start")), time(parser.getAttributeValue(null, "end")));
    }

    /** "yyyy-MM-ddTHH:mm:ss" (a space instead of T is read too). */
    private static QvDateTime time(String value) {
        // Splitting on runs of non-digits turns "2024-05-01T10:00:00" into 2024, 05, 01, 10, 00,
        // 00, and parseInt reads "05" as 5. Parts after the sixth are ignored. A leading non-digit
        // gives an empty first part, which fails in parseInt.
        String[] p = value.trim().split("[^0-9]+");
        if (p.length < 6) {
            throw new IllegalArgumentException("bad time " + value);
        }
        return new QvDateTime(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]),
                Integer.parseInt(p[3]), Integer.parseInt(p[4]), Integer.parseInt(p[5]));
    }

    private static int intAttr(XmlPullParser parser, String name, int fallback) {
        String v = parser.getAttributeValue(null, name);
        // A blank attribute uses the fallback. A non-numeric one throws NumberFormatException,
        // which readRecordList reports as ERROR_FORMAT.
        return v == null || v.trim().isEmpty() ? fallback : Integer.parseInt(v.trim());
    }
}
