/*
 * Exposes two native string getters from the "secrets" library, loaded at class initialization.
 */
package com.base.data;

public final class Secrets {
    public final native String getAES_IV(String str);

    public final native String getAES_SECRET(String str);

    static {
        System.loadLibrary("secrets");
    }
}
