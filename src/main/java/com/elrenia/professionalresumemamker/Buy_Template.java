package com.elrenia.professionalresumemamker;

/**
 * Purchase state read by the editor tabs: a template or the ad-free option bought.
 * Nothing sets them here, so the app stays unpaid.
 */
public class Buy_Template {

    public static boolean readyToPurchase = false;
    public static boolean readyToPurchaseads = false;
}
