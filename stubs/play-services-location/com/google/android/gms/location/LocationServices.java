// Stand-in for Google Play services location (com.google.android.gms:play-services-location):
// the real client binds to the Google Play services app, which no host here has. Only the
// members the app calls.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
