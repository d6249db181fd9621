package com.torrozo.kaixin.data.reteofit.httpuntil;

public class BuildConfig {
    public static Boolean DEBUG = true;
}
