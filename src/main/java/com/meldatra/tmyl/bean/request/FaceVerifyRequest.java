/*
 * Carries face verification details for one scene, which is fixed by the constructor. The device
 * id is captured when the object is built. Callers fill the certificate number, certificate name,
 * certify id, uid and version through setters before sending.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.FaceVerifyScene;
import com.meldatra.tmyl.utils.DeviceUtils;

import java.io.Serializable;

public class FaceVerifyRequest implements Serializable {
    private String certNo;
    private String certName;
    private String certifyId;
    private String uid;
    /**
     * Read once at construction from DeviceUtils, not when the request is sent.
     */
    private String deviceId = DeviceUtils.getUniqueId();
    private FaceVerifyScene scene;
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The scene has no setter, so it stays as passed here, including null.
     */
    public FaceVerifyRequest(FaceVerifyScene scene) {
        this.scene = scene;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    /**
     * The uid can be written but has no getter in this class.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
