// Stand-in for the carrier one-tap SDK: what init() found (SIM number, 4G auth possible).
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

public class InitResult {
    private int simPhoneNumberRetCode;
    private String simPhoneNumber;
    private boolean can4GAuth;

    public int getSimPhoneNumberRetCode() {
        return simPhoneNumberRetCode;
    }

    public void setSimPhoneNumberRetCode(int simPhoneNumberRetCode) {
        this.simPhoneNumberRetCode = simPhoneNumberRetCode;
    }

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }

    public void setSimPhoneNumber(String simPhoneNumber) {
        this.simPhoneNumber = simPhoneNumber;
    }

    public boolean isCan4GAuth() {
        return can4GAuth;
    }

    public void setCan4GAuth(boolean can4GAuth) {
        this.can4GAuth = can4GAuth;
    }
}
