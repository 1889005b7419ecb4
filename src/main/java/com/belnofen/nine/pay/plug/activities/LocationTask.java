/*
 * Tries to read a last-known device location before SplashDataInitActivity continues start-up.
 * Every path ends in fetchSecureLinkCert, so start-up goes on with or without a location. When a
 * location is found, its latitude and longitude are written as strings into PayHelper.platform and
 * PayHelper.channelId.
 */
package com.belnofen.nine.pay.plug.activities;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.belnofen.nine.pay.plug.config.PayHelper;

class LocationTask implements Runnable {
    final SplashDataInitActivity activity;

    LocationTask(SplashDataInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LocationManager locationmanager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Asks for fine accuracy at low power, with cost allowed and no altitude or bearing.
        // Passing true to getBestProvider considers only enabled providers.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        String provider = locationmanager.getBestProvider(criteria, true);
        // No enabled provider: continue without a location
        if (provider == null) {
            activity.fetchSecureLinkCert();
            return;
        }
        Location location = null;
        int count = 0;
        // getLastKnownLocation is retried back to back with no wait. count runs from 0 to 3, so
        // there are at most four reads. After four nulls the fifth pass gives up.
        while (location == null) {
            if (count <= 3) {
                location = locationmanager.getLastKnownLocation(provider);
                count++;
            } else {
                activity.fetchSecureLinkCert();
                return;
            }
        }
        // Concatenating with "" turns each double into its decimal string form.
        PayHelper.platform = location.getLatitude() + "";
        PayHelper.channelId = location.getLongitude() + "";
        activity.fetchSecureLinkCert();
        return;
    }
}
