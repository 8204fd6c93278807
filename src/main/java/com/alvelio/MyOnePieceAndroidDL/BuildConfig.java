package com.alvelio.MyOnePieceAndroidDL;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
