// Stand-in for Google Mobile Ads (not served by any registry here): an error an ad reports.
package com.google.android.gms.ads;

public class AdError {
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
