// Stand-in for the ads SDK (play-services-ads, which no registry here serves): a banner view.
// It shows no ad, so its lifecycle calls have nothing to do.
package com.google.android.gms.ads;

/**
 * The SDK's AdView is a View; this one is not.
 */
public class AdView {

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
