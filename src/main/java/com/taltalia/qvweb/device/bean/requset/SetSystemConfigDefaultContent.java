/*
 * Write-only request for restoring defaults: the constructor builds the nested System wrapper
 * itself and places the caller's Config in it, so callers only create a Config, whose three keep
 * flags each have a getter.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Restores default settings; Config names the parts kept as they are.
 */
public class SetSystemConfigDefaultContent {
    private System system;

    public SetSystemConfigDefaultContent(System.Config config) {
        system = new System();
        system.config = config;
    }

    /**
     * This nested System hides java.lang.System inside this file, so any use of the platform
     * System here needs its full name.
     */
    public static class System {
        private Config config;

        public static class Config {
            private boolean keepNetwork;
            private boolean keepUser;
            private boolean keepImage;

            public Config(boolean keepNetwork, boolean keepUser, boolean keepImage) {
                this.keepNetwork = keepNetwork;
                this.keepUser = keepUser;
                this.keepImage = keepImage;
            }

            public boolean isKeepNetwork() { return keepNetwork; }
            public boolean isKeepUser() { return keepUser; }
            public boolean isKeepImage() { return keepImage; }
        }
    }
}
