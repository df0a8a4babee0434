/*
 * Collects the same kind of app and device snapshot as BaseRequest, but as a separate class
 * without the MAC address, the two tokens, apiVersion or a refresh method. Every value is read in
 * field initializers at construction and then never changes, because the class exposes no setters
 * or getters. The install id comes from the same SpHelper key that BaseRequest uses.
 */
package com.meldatra.tmyl.bean.request;

import android.os.Build;
import android.provider.Settings;

import com.comm.lib.app.AppManager;
import com.comm.lib.c.SpHelper;
import com.comm.lib.f.SignatureUtils;
import com.comm.lib.f.NetworkUtils;
import com.meldatra.tmyl.comm.ChannelUtils;
import com.meldatra.tmyl.comm.AppContext;
import com.meldatra.tmyl.utils.DeviceUtils;
import com.meldatra.tmyl.utils.TelephonyUtils;
import com.meldatra.tmyl.utils.OaidUtils;

import java.io.Serializable;
import java.util.UUID;

public class PrivacyRequest implements Serializable {
    private String channel = ChannelUtils.getChannel(AppContext.get());
    private String platform = "ANDROID";
    private String deviceId = DeviceUtils.getUniqueId();
    private String androidId = Settings.System.getString(AppContext.get().getContentResolver(), Settings.System.ANDROID_ID);
    private String version = "5.3.6";
    private String pkgDate = "202105131022";
    private String pkg = "net.cy.tctl";
    private String pkgSign = SignatureUtils.getSignature(AppContext.get());
    private String brand = Build.MANUFACTURER;
    private String model = Build.MODEL;
    /**
     * Appending an empty string turns the network state result into its text form.
     */
    private String networkType = NetworkUtils.getNetworkState(AppContext.get()) + "";
    /**
     * Telephony values come from the activity that AppManager reports as current at construction,
     * and nothing in this class re-reads them later.
     */
    private String imei = TelephonyUtils.getImei(AppManager.getInstance().currentActivity());
    private String imei2 = TelephonyUtils.getImei2(AppManager.getInstance().currentActivity());
    private String imei3 = TelephonyUtils.getImei3(AppManager.getInstance().currentActivity());
    private String meid = TelephonyUtils.getMeid(AppManager.getInstance().currentActivity());
    private String oaid = OaidUtils.getInstance().getOaid();
    private int apiLv = Build.VERSION.SDK_INT;
    private String appName = "\u540c\u57ce\u63a2\u804a";
    private boolean emulator = DeviceUtils.isEmulator();
    private String installId = randomUUID();

    /**
     * 安装唯一ID
     */
    private String randomUUID() {
        String installId = SpHelper.getInstance().getString("installId", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            SpHelper.getInstance().put("installId", installId);
        }
        return installId;
    }

}
