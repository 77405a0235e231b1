package com.elrenia.professionalresumemamker;

import android.view.View;

/**
 * Hears a tap on a bubble of a BubbleEditText; the bubble comes as a Hyperlink (its text, start and
 * end in the field's text).
 */
public interface OnBubbleClickListener {

    void onBubbleClick(View view, Hyperlink link);
}
