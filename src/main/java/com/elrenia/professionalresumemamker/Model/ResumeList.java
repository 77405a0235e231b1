/*
 * Mutable description of one entry in a resume template list: an integer path, a number, a display
 * name, header text, a price label and an SKU, plus flags marking free entries and title rows.
 */
package com.elrenia.professionalresumemamker.Model;

public class ResumeList {

    /**
     * Both ints start at 0 until set.
     */
    int path, r_num = 0;
    /**
     * price starts as FREE while isFree starts false; the two are set separately, so setFree never
     * changes the label.
     */
    String cvName, headerText, price = "FREE", sku;
    boolean isFree, isTitle;

    public int getPath() {
        return path;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getR_num() {
        return r_num;
    }

    public void setR_num(int r_num) {
        this.r_num = r_num;
    }

    public String getCvName() {
        return cvName;
    }

    public void setCvName(String cvName) {
        this.cvName = cvName;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
