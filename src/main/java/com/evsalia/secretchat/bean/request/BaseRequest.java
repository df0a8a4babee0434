/*
 * Base class whose constructor fills every request with a device and app profile: a derived device
 * id, the Android id, manufacturer, model, API level, app signature, fixed package, version and
 * date strings, and a per-installation id kept in preferences. Subclasses inherit these fields, so
 * each new request object reads them again at construction, and the three phone identifier fields
 * are always null.
 */
package com.evsalia.secretchat.bean.request;

import android.os.Build;
import android.provider.Settings;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.app.AppContext;
import com.comm.lib.helper.PreferenceHelper;
import com.comm.lib.util.SignUtil;

import java.io.Serializable;
import java.util.UUID;

public class BaseRequest implements Serializable {
    private String channel = "520a2"; //通道号
    private String pkg; //包名
    private String imei;  //手机的imei
    private String imei2;  //手机的imei2
    private String meid;  //手机的meid
    private String deviceId;   //设备id
    private String androidId;  //手机的安卓id
    private String brand;  //手机的品牌
    private String model;  //手机的型号
    private String platform = "ANDROID"; //ANDROID或者IOS
    private int apiLv; //手机的api lv
    private String version; //版本号
    private String pkgSign; //包名签名
    private String pkgDate; //包名时间
    private String installId; //安装id

    public BaseRequest() {
        // 由设备信息长度拼出的短id
        String m_szDevIDShort = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10;
        // 硬件序列号
        String serialHardware = Build.SERIAL;
        // Android ID
        String androidId = (Settings.System.getString(AppContext.application.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        // 连接起来生成序列号
        String deviceId = androidId + serialHardware;

        // The UUID takes the hash of the short id as its high 64 bits and the hash of Android id
        // plus serial as its low 64 bits; the short id is "35" followed by seven digits, each a
        // length mod 10, so a 12-character board name contributes 2. If androidId is null,
        // concatenation gives the text "null" followed by the serial.
        this.deviceId = new UUID(m_szDevIDShort.hashCode(), deviceId.hashCode()).toString();
        this.androidId = Settings.System.getString(AppContext.application.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        this.version = "4.2.0";
        this.pkgDate = "201907161412";
        this.pkg = "net.cy.tctl";
        this.pkgSign = SignUtil.getSignature(AppContext.application);
        this.brand = Build.MANUFACTURER;
        this.model = Build.MODEL;
        // imei、imei2、meid 均传空
        ActivityStack.getInstance().getTopActivity();
        this.imei = null;
        ActivityStack.getInstance().getTopActivity();
        this.imei2 = null;
        ActivityStack.getInstance().getTopActivity();
        this.meid = null;
        this.apiLv = Build.VERSION.SDK_INT;
        this.installId = randomUUID();
    }

    /**
     * Reads the "installId" preference and, on the first call when it is absent, generates a
     * random UUID and stores it, so later requests reuse the same value.
     */
    private String randomUUID() {
        String installId = PreferenceHelper.Holder.getInstance().getString("installId", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            PreferenceHelper.Holder.getInstance().putString("installId", installId);
        }
        return installId;
    }
}
