/*
 * Runs phone-number gateway authentication. A lazily built, process-wide helper checks in init()
 * whether the SIM can use mobile-network auth, reports that check through UsageReporter, and
 * submits an asynchronous vendor-config fetch to the same executor. getAuthToken either requests a
 * token directly from the cached vendorConfig or first submits a fetch task with the caller's
 * timeout. requestTokenByOperator picks a carrier client from the SIM operator code and starts it
 * with the config's access id, secret and request id. Results reach the shared
 * TokenResultListener, and onDestroy releases the clients and clears the singleton.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dorsarix.phonenumberauthsdk.gatewayauth.cmcc.CmccAuthClient;
import com.dorsarix.phonenumberauthsdk.gatewayauth.cucc.CuccAuthClient;
import com.dorsarix.phonenumberauthsdk.gatewayauth.report.UsageReporter;
import com.dorsarix.phonenumberauthsdk.gatewayauth.ctcc.CtccAuthClient;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.CarrierUtils;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.LogUtils;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.PhoneNumberUtils;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.TimeUtils;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.VendorConfig;

public class DorsarixAuthHelper {
    /**
     * volatile is what makes the double-checked locking in getInstance work: other threads see
     * either null or a fully constructed helper.
     */
    private static volatile DorsarixAuthHelper instance = null;
    private TokenResultListener tokenListener;
    private UsageReporter taskExecutor;
    /**
     * Null means no config has been obtained yet; init, getAuthToken and requestTokenByOperator
     * all branch on it.
     */
    VendorConfig vendorConfig = null;
    private Context appContext;
    private CmccAuthClient mobileAuth;
    private CuccAuthClient unicomAuth;
    private CtccAuthClient telecomAuth;

    private DorsarixAuthHelper(Context context, TokenResultListener listener) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // Activity.
        this.appContext = context.getApplicationContext();
        this.tokenListener = listener;
        taskExecutor = UsageReporter.getInstance(appContext);
    }

    /**
     * The context and listener are used only when the instance is first created; later calls
     * return the existing helper and ignore both, so use setAuthListener to change the listener.
     */
    public static DorsarixAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            synchronized (DorsarixAuthHelper.class) {
                if (instance == null) {
                    instance = new DorsarixAuthHelper(context, listener);
                }
            }
        }
        return instance;
    }

    /**
     * Only drops the static reference; releasing the carrier clients is onDestroy's job.
     */
    public static void destroy() {
        if (instance != null) {
            instance = null;
        }
    }

    public void setDebugMode(boolean debug) {
        LogUtils.setEnabled(debug);
    }

    public InitResult init() {
        UStruct u = new UStruct();
        u.setAction("sdk.init");
        u.setStartTime(TimeUtils.now());

        InitResult result = new InitResult();
        u.setEndTime(TimeUtils.now());
        u.setWholeMS(String.valueOf(System.currentTimeMillis() - TimeUtils.elapsed(u.getStartTime())));
        u.setSuccess(true);
        String failRet = null;
        // The returned string doubles as a status: "-2" is handled as a missing READ_PHONE_STATE
        // permission and "-1" as no SIM data. For example, "-1" gives retCode -1 and an empty
        // number.
        String phone = PhoneNumberUtils.getSimPhoneNumber(appContext);
        if ("-2".equals(phone)) {
            result.setSimPhoneNumberRetCode(-2);
            result.setSimPhoneNumber("");
            failRet = "Read PhoneNuber: NO_READ_PHONE_STATE_PERMISSION";
        } else if ("-1".equals(phone)) {
            result.setSimPhoneNumberRetCode(-1);
            failRet = "Read PhoneNuber: SIM_NO_DATA";
            result.setSimPhoneNumber("");
        } else {
            result.setSimPhoneNumberRetCode(0);
            result.setSimPhoneNumber(phone);
        }
        TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Mobile-network auth needs a ready SIM and 4G support, and it is forced off when the
        // permission is missing (retCode -2).
        boolean can4gAuth = (manager.getSimState() == TelephonyManager.SIM_STATE_READY) && (CarrierUtils.is4GSupported(appContext));
        if (-2 == result.getSimPhoneNumberRetCode()) {
            can4gAuth = false;
        }
        result.setCan4GAuth(can4gAuth);
        if (!result.isCan4GAuth()) {
            // Reasons are joined with "|". A missing permission gives "Read PhoneNuber:
            // NO_READ_PHONE_STATE_PERMISSION|can4gAuth:can not 4g".
            failRet = (failRet == null ? "" : failRet + "|") + "can4gAuth:can not 4g";
        }
        u.setFailRet(failRet);
        UsageReporter.getInstance(appContext).report(u);
        // The config is prefetched only when auth is possible and nothing is cached yet:
        // asynchronously, with timeout 0.
        if (result.isCan4GAuth() && vendorConfig == null) {
            startVendorConfigFetch(true, 0);
        }
        return result;
    }

    private void startVendorConfigFetch(boolean asyncCall, int timeout) {
        taskExecutor.submit(new VendorConfigCallback(this, asyncCall, timeout));
    }

    /**
     * Does nothing without a listener. Without a config, the fetch is submitted in non-async mode
     * with the caller's timeout.
     */
    public void getAuthToken(int timeoutMs) {
        if (tokenListener == null) {
            return;
        }
        if (vendorConfig == null) {
            startVendorConfigFetch(false, timeoutMs);//获取配置参数失败的时号，再获取一次。
        } else {
            this.requestTokenByOperator(timeoutMs);
        }
    }

    void requestTokenByOperator(int timeoutMs) {
        if (vendorConfig == null) {
            tokenListener.onTokenFailed("TokenFailedRet: getVendorConfig fail!");//此次getVendorConfig失败
            return;
        }
        // The operator code starts with country code 460 followed by the network code. The listed
        // prefixes map to types 1, 2 and 3, any other code maps to 4, and a null code leaves 0.
        // Both 0 and 4 fall to the default case and report failure.
        String simOperator = CarrierUtils.getSimOperator(appContext);
        int operatorType = 0;
        if (simOperator != null) {
            if (simOperator.startsWith("46000") || simOperator.startsWith("46002")
                    || simOperator.startsWith("46007") || simOperator.startsWith("46008")) {
                operatorType = 1;
            } else if (simOperator.startsWith("46001") || simOperator.startsWith("46006") || simOperator.startsWith("46009")) {
                operatorType = 2;
            } else if (simOperator.startsWith("46003") || simOperator.startsWith("46005") || simOperator.startsWith("46011")) {
                operatorType = 3;
            } else {
                operatorType = 4;
            }
        }
        switch (operatorType) {
            case 1:
                // The client is kept in a field so that setAuthListener and onDestroy can reach it
                // later.
                mobileAuth = CmccAuthClient.create(appContext, tokenListener,
                        vendorConfig.getVendorAccessId(), vendorConfig.getVendorAccessSecret(), timeoutMs);
                mobileAuth.start(vendorConfig.getRequestId());
                break;
            case 2:
                unicomAuth = CuccAuthClient.create(appContext, tokenListener,
                        vendorConfig.getVendorAccessId(), vendorConfig.getVendorAccessSecret(), timeoutMs);
                unicomAuth.start(vendorConfig.getRequestId());
                break;
            case 3:
                telecomAuth = CtccAuthClient.create(appContext, tokenListener,
                        vendorConfig.getVendorAccessId(), vendorConfig.getVendorAccessSecret(), timeoutMs);
                telecomAuth.start(vendorConfig.getRequestId());
                break;
            default:
                tokenListener.onTokenFailed("TokenFailedRet: can't judge operator!");
                break;
        }

    }

    /**
     * The listener is swapped both here and on each live client, so callbacks from a request
     * already in flight go to the new listener.
     */
    public void setAuthListener(TokenResultListener tokenListener) {
        this.tokenListener = tokenListener;
        if (mobileAuth != null) {
            mobileAuth.setTokenListener(tokenListener);
        }
        if (unicomAuth != null) {
            unicomAuth.setTokenListener(tokenListener);
        }
        if (telecomAuth != null) {
            telecomAuth.setTokenListener(tokenListener);
        }
    }

    /**
     * destroy() runs last, so the next getInstance call builds a fresh helper with a new listener.
     */
    public void onDestroy() {
        if (mobileAuth != null) {
            mobileAuth.release();
            mobileAuth = null;
        }
        if (unicomAuth != null) {
            unicomAuth.release();
            unicomAuth = null;
        }
        if (telecomAuth != null) {
            telecomAuth.release();
            telecomAuth = null;
        }
        tokenListener = null;
        taskExecutor = null;
        destroy();
    }

    public static String getVersion(){
        return "2.0.0";
    }
}
