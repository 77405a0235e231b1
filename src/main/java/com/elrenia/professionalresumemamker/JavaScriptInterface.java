/*
 * Carries four strings from the constructor and exposes them, plus other_detail, to WebView
 * JavaScript through @JavascriptInterface getters.
 */
package com.elrenia.professionalresumemamker;

import android.webkit.JavascriptInterface;

public class JavaScriptInterface {

    String xValue, yValue, achivement, pro;
    /**
     * No code in this class sets other_detail or ref, so getOther_detail returns whatever package
     * code assigned, or null.
     */
    String other_detail, ref;

    public JavaScriptInterface(String xValue, String yValue, String achivement, String pro) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.achivement = achivement;
        this.pro = pro;
    }

    @JavascriptInterface
    public String getXValue() {
        return xValue;
    }

    @JavascriptInterface
    public String getYValue() {
        return yValue;
    }

    @JavascriptInterface
    public String getachValue() {
        return achivement;
    }
    @JavascriptInterface
    public String getproValue() {
        return pro;
    }


    @JavascriptInterface
    public String getOther_detail() {
        return other_detail;
    }


}
