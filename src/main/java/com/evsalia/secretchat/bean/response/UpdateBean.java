/*
 * Read-only update check: whether a new version exists and whether the update is forced, the
 * latest version name, release info, a package size string, a download url, a diffPkg flag and a
 * package name. All three flags read false when unset.
 */
package com.evsalia.secretchat.bean.response;

public class UpdateBean {
    private boolean hasNewVersion;
    private boolean forceUpdate;
    private String latestVersion;
    private String info;
    private String pkgSize;
    private String url;
    private boolean diffPkg;
    private String pkgName;

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getInfo() {
        return info;
    }

    public String getPkgSize() {
        return pkgSize;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDiffPkg() {
        return diffPkg;
    }

    public String getPkgName() {
        return pkgName;
    }
}
