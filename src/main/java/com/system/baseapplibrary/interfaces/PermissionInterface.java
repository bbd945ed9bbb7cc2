package com.system.baseapplibrary.interfaces;

/**
 * The permissions a screen asks for, and what it does with the answer.
 */
public interface PermissionInterface {

    /**
     * Passed to ActivityCompat.requestPermissions together with the permissions still missing.
     */
    int getPermissionsRequestCode();

    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
