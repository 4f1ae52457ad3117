/*
 * Lists build environments, each carrying a lowercase name; PROD maps to "release" rather than its
 * own name.
 */
package com.zentatra.medace.constants;

import androidx.annotation.Keep;

@Keep
public enum BuildEnvironment {
    PROD("release"),
    UAT("uat"),
    HMQA("hmqa"),
    DEV("dev"),
    STEST("stest"),
    DEBUG("debug"),
    BETA("beta");

    private final String environment;

    BuildEnvironment(String environment) {
        this.environment = environment;
    }

    public final String getEnvironment() {
        return environment;
    }
}
