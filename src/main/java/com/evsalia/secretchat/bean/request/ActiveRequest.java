/*
 * Builds a request that adds the logged-in user's id and the currently granted subset of four
 * runtime permissions to the device fields BaseRequest fills. All of this is read once, in the
 * constructor, from the session and the top activity at that moment.
 */
package com.evsalia.secretchat.bean.request;

import android.Manifest;

import com.comm.lib.app.ActivityStack;
import com.evsalia.secretchat.manager.AppHolder;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.util.ArrayList;
import java.util.List;

public class ActiveRequest extends BaseRequest {

    private String uid;

    private String[] requestPermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO
    };

    private List<String> grantedPermission = new ArrayList<>();

    public ActiveRequest() {
        // uid stays null when no session is logged in.
        if (AppHolder.SessionHolder.getInstance().isLoggedIn()) {
            uid = AppHolder.SessionHolder.getInstance().userInfo.getId();
        }
        // With no top activity the permission check is skipped, so grantedPermission stays empty
        // even though uid may already be set.
        if (ActivityStack.getInstance().getTopActivity() == null) {
            return;
        }
        for (String permission : requestPermission) {
            if (PermissionCheckUtil.checkPermissions(ActivityStack.getInstance().getTopActivity(), permission)) {
                grantedPermission.add(permission);
            }
        }
    }

}
