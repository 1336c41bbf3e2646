package com.evrevex.regGame.wwm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
