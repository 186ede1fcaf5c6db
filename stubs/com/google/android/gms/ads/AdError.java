// Stand-in for the Google Mobile Ads SDK (no registry serves it): not the real library.
package com.google.android.gms.ads;

public class AdError {
}
