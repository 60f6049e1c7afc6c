package com.jalvotix.com;

/**
 * Permission names declared by the application.
 */

public final class Manifest {
    /**
     * Custom permission string named after the application id.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.jalvotix.com.permission.JPUSH_MESSAGE";
    }
}
