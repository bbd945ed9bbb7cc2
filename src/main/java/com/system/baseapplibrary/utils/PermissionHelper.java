/*
 * Checks each listed permission and asks the system only for the ones not yet granted.
 */
package com.system.baseapplibrary.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.system.baseapplibrary.interfaces.PermissionInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions of a PermissionInterface that are not granted yet.
 */
public class PermissionHelper {

    private final Activity activity;
    private final PermissionInterface permissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        this.activity = activity;
        this.permissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissionInterface.getPermissions()) {
            // Each permission is checked against the activity, so only those still denied go into
            // the dialog: with camera granted and storage denied, only storage is asked for.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all are granted, or none are listed, success is called at once and synchronously.
        if (missing.isEmpty()) {
            permissionInterface.requestPermissionsSuccess();
        } else {
            // The user's answer arrives in the activity's onRequestPermissionsResult under this
            // request code; this helper does not receive it.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]),
                    permissionInterface.getPermissionsRequestCode());
        }
    }
}
