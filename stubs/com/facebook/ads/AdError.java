/* Stand-in for Facebook Audience Network (not served by any registry here): no ad service is rebuilt, every load answers "no fill". */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
