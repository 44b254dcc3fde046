/*
 * Carries one string, content.formatting, from the format command; it is compared as text, for
 * example with equals("true"), and is not parsed as a boolean.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class SetTfCardFormatResp extends QvBaseJsonRespond<SetTfCardFormatResp.Content> {

    /** formatting is "true" while the card is being formatted. */
    public static class Content {
        private String formatting;
        public String getFormatting() { return formatting; }
    }
}
