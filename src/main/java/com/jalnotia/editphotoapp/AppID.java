/*
 * Holds the ad placement ids as mutable static strings. Each is null until assigned and keeps its
 * last value until overwritten.
 */
package com.jalnotia.editphotoapp;

/**
 * Ad placement ids. Splash_file fills them from the ads-config answer, and every screen builds its
 * ads with them.
 */
public class AppID {
    public static String fbIntScratch;
    public static String fbIntSpin;
    public static String fbNative;
    public static String fbBanner;
    public static String fbIntShare;
}
