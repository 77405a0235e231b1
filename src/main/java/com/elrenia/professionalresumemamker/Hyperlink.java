package com.elrenia.professionalresumemamker;

/**
 * ****************************************************
 * This is another helper class. It stores information about an extracted
 * hyperlink.
 * ****************************************************
 */
public class Hyperlink {

    /**
     * Plain data holder. Callers set start and end, and nothing checks them.
     */
    public CharSequence textSpan;
    public int start;
    public int end;
}
