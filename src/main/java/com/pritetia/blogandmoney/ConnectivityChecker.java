/*
 * Reports whether the device has an active network that is both available and connected, using the
 * connectivity service of the context passed to isOnline. getInstance stores its context in a
 * static field, but isOnline reads only its own argument.
 */
package com.pritetia.blogandmoney;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChecker
{
    private static ConnectivityChecker instance  = new ConnectivityChecker();
    static Context context;
    ConnectivityManager connectivityManager;
    boolean connected = false;
    public static ConnectivityChecker getInstance(Context ctx)
    {
        context = ctx;
        return instance;
    }
    public boolean isOnline(Context con) {
        try {
            connectivityManager = (ConnectivityManager) con
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isAvailable() &&
                    networkInfo.isConnected();
            return connected;


        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // Reached only after an exception, so it returns the result of the last successful check,
        // or false if there was none.
        return connected;
    }

}
