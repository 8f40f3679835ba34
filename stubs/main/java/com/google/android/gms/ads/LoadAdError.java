// Stand-in for the ads SDK (play-services-ads, which no registry here serves): an ad load error.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    /**
     * The SDK's LoadAdError also takes a code and a domain; this one takes only the message.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String getMessage() {
        return message;
    }
}
