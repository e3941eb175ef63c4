/*
 * Wraps EasyPermissions to check for three groups of Android runtime permissions, and to request
 * them when needed: external storage read and write, phone state, and SMS reading. Each check
 * method returns true at once if everything is already granted. Otherwise it shows the string
 * resource as the rationale, starts a request and returns false. The outcome arrives later through
 * the activity's permission-result callback, carrying the same requestCode.
 */
package net.dalteto.appzuri.videostatusking.manager;

import android.Manifest;
import android.app.Activity;

import net.dalteto.appzuri.videostatusking.R;

import pub.devrel.easypermissions.EasyPermissions;

public class HandlePermission {

    /**
     * hasPermissions passes only when every listed entry is granted, so the storage check needs
     * both read and write.
     */
    public static final String[] STORAGE_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String READ_STATE_PERMISSION = Manifest.permission.READ_PHONE_STATE;
    public static final String READ_SMS_PERMISSION = Manifest.permission.READ_SMS;


    public static boolean checkStoragePermission(Activity activity, int requestCode){
        if(EasyPermissions.hasPermissions(activity,HandlePermission.STORAGE_PERMISSION)){
            return true;
        }
        else {
            // A false return means the request has only been started; callers should continue from
            // the result callback rather than re-checking right away.
            EasyPermissions.requestPermissions(activity,activity.getString(R.string.storage_permission)
                    ,requestCode,HandlePermission.STORAGE_PERMISSION);
        }
        return false;
    }

    /**
     * Phone-state access is what the telephony device-id call in Utils.getImeiNumber requires.
     */
    public static boolean checkReadStatePermission(Activity activity, int requestCode){
        if(EasyPermissions.hasPermissions(activity,HandlePermission.READ_STATE_PERMISSION)){
            return true;
        }
        else {
            EasyPermissions.requestPermissions(activity,activity.getString(R.string.read_phone_state_permission)
                    ,requestCode,HandlePermission.READ_STATE_PERMISSION);
        }
        return false;
    }

    public static boolean checkSMSPermission(Activity activity, int requestCode){
        if(EasyPermissions.hasPermissions(activity,HandlePermission.READ_SMS_PERMISSION)){
            return true;
        }
        else {
            EasyPermissions.requestPermissions(activity,activity.getString(R.string.sms_permission)
                    ,requestCode,HandlePermission.READ_SMS_PERMISSION);
        }
        return false;
    }
}
