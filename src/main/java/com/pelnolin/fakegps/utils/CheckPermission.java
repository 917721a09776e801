package com.pelnolin.fakegps.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Static helpers. The check methods only report the current grant state and never prompt the user.
 */
public class CheckPermission {

    // Check whether read external storage permission is granted (runtime permissions, API 23+)

    public static boolean checkPermissionForReadExtertalStorage(Context context) {
        int result = 0;
        // Below API 23 (M) these checks always return false, because Context.checkSelfPermission
        // is only available from M on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;

        }
        return false;
    }


    // Check whether write external storage permission is granted (runtime permissions, API 23+)

    public static boolean checkPermissionForWriteExtertalStorage(Context context) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    // Check whether fine location permission is granted (runtime permissions, API 23+)

    public static boolean checkPermissionLoactionFine(Context context) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            return result == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    // Check whether coarse location permission is granted (runtime permissions, API 23+)

    public static boolean checkPermissionLoactionCoarse(Context context) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            return result == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }


    // Apply for read and write permission

    public static void Stroage(Context context) {

        // The context must be an Activity. Any other Context makes the casts below throw
        // ClassCastException.
        int readExternalStoragePremissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStoragePremissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readExternalStoragePremissionCheck != PackageManager.PERMISSION_GRANTED) {
            // A second request made while this one is pending is ignored, so a missing write
            // permission is asked for here too. Both requests use request code 1, so the result
            // callback must read the permission names to tell them apart.
            ActivityCompat.requestPermissions((Activity) context, writeExternalStoragePremissionCheck == PackageManager.PERMISSION_GRANTED
                    ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        if (writeExternalStoragePremissionCheck != PackageManager.PERMISSION_GRANTED
                && readExternalStoragePremissionCheck == PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

    }
}
