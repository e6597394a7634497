// Stand-in for the Google Mobile Ads SDK's AdListener (no registry here serves that SDK): the
// callbacks that this app overrides, doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
