/*
 * Converts camera CGI error codes to SDK error codes with a fixed table and no state.
 */
package com.taltalia.qvnet.device;

public class QvNetDeviceCoreHelper {
    /**
     * Maps an error code in a camera's CGI answer to an SDK error code. Cameras answer negative
     * codes (the SDK's callers test the raw -3 of a wrong password, -9, -10 ...):
     * 0 ok; -1 failed; -2 bad parameter -> -10004; -3 wrong user or password -> -10010;
     * -4 no permission -> -10042; -5 not supported -> -10036; -6 device busy -> -10011 (retried);
     * -7 storage missing or not ready -> -10030; other negative codes pass unchanged, positive
     * codes -> -1.
     */
    public static int convertCgiError(int error) {
        switch (error) {
            case 0:
                return 0;
            case -2:
                return -10004;
            case -3:
                return -10010;
            case -4:
                return -10042;
            case -5:
                return -10036;
            case -6:
                return -10011;
            case -7:
                return -10030;
            default:
                // Example: -1 and -9 come back unchanged, while 3 becomes -1, so a positive code
                // never reads as success.
                return error < 0 ? error : -1;
        }
    }
}
