/*
 * Captures a snapshot of app and device details in field initializers, so every value is read
 * once, when the object is constructed. The install id comes from randomUUID, which keeps one
 * value per install in SpHelper. refreshPhoneInfo later overwrites the telephony values and OAID.
 * The two tokens and apiVersion are the only fields callers can set or read back.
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

public class BaseRequest implements Serializable {
    private String channel = ChannelUtils.getChannel(AppContext.get());
    private String platform = "ANDROID";
    private String deviceId = DeviceUtils.getUniqueId();
    private String androidId = Settings.System.getString(AppContext.get().getContentResolver(), Settings.System.ANDROID_ID);
    private String mac = DeviceUtils.getMacAddress(AppContext.get());
    private String version = "5.3.6";
    private String pkgDate = "202105131022";
    private String pkg = "net.cy.tctl";
    private String pkgSign = SignatureUtils.getSignature(AppContext.get());
    private String brand = Build.MANUFACTURER;
    private String model = Build.MODEL;
    /**
     * Appends an empty string so the network state result is stored as text, for example a state
     * value of 1 becomes "1".
     */
    private String networkType = NetworkUtils.getNetworkState(AppContext.get()) + "";
    /**
     * The four telephony values are read through the activity that AppManager reports as current
     * at construction time, and they keep that value until refreshPhoneInfo runs.
     */
    private String imei = TelephonyUtils.getImei(AppManager.getInstance().currentActivity());
    private String imei2 = TelephonyUtils.getImei2(AppManager.getInstance().currentActivity());
    private String imei3 = TelephonyUtils.getImei3(AppManager.getInstance().currentActivity());
    private String meid = TelephonyUtils.getMeid(AppManager.getInstance().currentActivity());
    private String oaid = OaidUtils.getInstance().getOaid();
    private int apiLv = Build.VERSION.SDK_INT;
    private String appName = "\u540c\u57ce\u63a2\u804a";
    private boolean emulator = DeviceUtils.isEmulator();
    /**
     * Filled during construction by calling randomUUID, so building a request may write to
     * SpHelper the first time.
     */
    private String installId = randomUUID();

    private String deviceCheckToken;//设备校验的token
    private String mobileOneKeyToken;//手机一键登录的token
    /**
     * Defaults to 2 and changes only through setApiVersion.
     */
    private int apiVersion = 2;

    public String getDeviceCheckToken() {
        return deviceCheckToken;
    }

    public void setDeviceCheckToken(String deviceCheckToken) {
        this.deviceCheckToken = deviceCheckToken;
    }

    public String getMobileOneKeyToken() {
        return mobileOneKeyToken;
    }

    public void setMobileOneKeyToken(String mobileOneKeyToken) {
        this.mobileOneKeyToken = mobileOneKeyToken;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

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

    /**
     * Re-reads the IMEI, IMEI2, IMEI3, MEID and OAID into this object, replacing the values
     * captured at construction. Every other field keeps its construction-time value.
     */
    public void refreshPhoneInfo(){
        this.imei = TelephonyUtils.getImei(AppManager.getInstance().currentActivity());
        this.imei2 = TelephonyUtils.getImei2(AppManager.getInstance().currentActivity());
        this.imei3 = TelephonyUtils.getImei3(AppManager.getInstance().currentActivity());
        this.meid = TelephonyUtils.getMeid(AppManager.getInstance().currentActivity());
        this.oaid = OaidUtils.getInstance().getOaid();
    }
}
