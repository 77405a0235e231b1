/*
 * Robolectric test of how CustomTextView chooses its typeface. A view given the fontName attribute
 * "OpenSans" must end up with a typeface that differs from Typeface.DEFAULT and from an
 * attribute-free view. An empty attribute set must give the same typeface as the one-argument
 * constructor.
 */
package com.elrenia.professionalresumemamker.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Typeface;

import com.elrenia.professionalresumemamker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {

    @Test
    public void fontAttributeLoadsTheBundledFontAndNoAttributeKeepsTheDefault() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CustomTextView withFont = new CustomTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.fontName, "OpenSans").build());
        CustomTextView plain = new CustomTextView(activity, Robolectric.buildAttributeSet().build());

        // The empty attribute set and the one-argument constructor should both leave the view's
        // typeface unchanged.
        assertEquals(new CustomTextView(activity).getTypeface(), plain.getTypeface());
        assertNotEquals(plain.getTypeface(), withFont.getTypeface());
        assertNotEquals(Typeface.DEFAULT, withFont.getTypeface());
    }
}
