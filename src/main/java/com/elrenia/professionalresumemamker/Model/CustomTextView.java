/*
 * Text view that switches to a bundled font asset when its XML sets the first attribute of its
 * styleable. All constructors route through init; the code-only constructor passes null and so
 * keeps the default typeface.
 */
package com.elrenia.professionalresumemamker.Model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elrenia.professionalresumemamker.R;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextView(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (attrs!=null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String fontName = a.getString(0);
            if (fontName!=null) {
                // Any non-null value triggers the change, but the asset path is fixed and ignores
                // what the attribute says.
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(),  "fonts/OPENSANSREGULAR.TTF");
                setTypeface(myTypeface);
            }
            a.recycle();
        }
    }

}
