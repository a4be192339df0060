// Stands in for the app-update library's UpdateConfiguration: the options the callers set.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    private boolean enableLog;
    /**
     * Only enableLog can be read back, so this stub stores the other options and never uses them,
     * whereas the library applies them to its update dialog and download.
     */
    private boolean jumpInstallPage;
    private int dialogButtonTextColor;
    private boolean showNotification;
    private boolean breakpointDownload;
    private boolean forcedUpgrade;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int dialogButtonTextColor) {
        this.dialogButtonTextColor = dialogButtonTextColor;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setBreakpointDownload(boolean breakpointDownload) {
        this.breakpointDownload = breakpointDownload;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }
}
