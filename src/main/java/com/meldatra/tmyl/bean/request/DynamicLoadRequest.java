/*
 * Describes a request for a dynamically loaded module: the caller sets the module and its version,
 * while the platform and package name are fixed defaults.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.DynamicLoadModule;
import com.meldatra.tmyl.bean.emums.Platform;

public class DynamicLoadRequest {
    private DynamicLoadModule module;
    private String version;
    /**
     * Defaults to ANDROID and has no setter, so every instance reports that platform.
     */
    private Platform platform = Platform.ANDROID;
    private String pkg = "net.cy.tctl";

    public void setModule(DynamicLoadModule module) {
        this.module = module;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
