/*
 * Keeps a list of entries and, after every text change, removes all image spans and lays a fresh
 * bitmap span over each entry's next occurrence in the text, recording its range in links. A
 * release is mapped to a character offset and looked up in links to reach the listener.
 * removeBubble edits the text, and that edit rebuilds the spans through the same watcher, so the
 * spans and links follow the text without separate bookkeeping.
 */
package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An EditText that shows each entry given to addBubbleText, wherever the text holds it (in the
 * order they were added), as a bubble: the entry on a rounded background with an icon at its right.
 * A tap on a bubble hands it to the OnBubbleClickListener as a Hyperlink; removeBubble takes it out
 * of the text together with the separator after it.
 */
public class BubbleEditText extends EditText {

    /**
     * Entries in the order added; duplicates are allowed, and each one matches an occurrence after
     * the one matched before it.
     */
    private final List<String> bubbles = new ArrayList<>();
    /**
     * Ranges of the spans last placed, rebuilt on each showBubbles; onTouchEvent searches them.
     */
    private final List<Hyperlink> links = new ArrayList<>();
    /**
     * Resource id of the bubble's icon; 0, the default, draws no icon.
     */
    private int drawableRight;
    private OnBubbleClickListener listener;

    public BubbleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rebuilding after each change keeps the spans on the right characters when typing shifts
        // offsets.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showBubbles();
            }
        });
    }

    public void addBubbleText(String text) {
        bubbles.add(text);
        showBubbles();
    }

    public void setBubbleDrawableRight(int resId) {
        drawableRight = resId;
        showBubbles();
    }

    public void setOnBubbleClickListener(OnBubbleClickListener listener) {
        this.listener = listener;
    }

    public void removeBubble(Hyperlink link) {
        bubbles.remove(link.textSpan.toString());
        Editable text = getText();
        int end = link.end;
        // Only one separator character goes with the bubble: with "Java, Kotlin" and a bubble over
        // 0..4, the comma at 4 is deleted and the space after it stays.
        if (end < text.length() && (text.charAt(end) == ',' || text.charAt(end) == ' ')) {
            end++;
        }
        // The delete fires afterTextChanged, which rebuilds spans and links for the remaining
        // text.
        text.delete(link.start, end);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The layout is needed to turn coordinates into an offset; both ends are inclusive, so a
        // tap just after a bubble's last character still hits it.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            for (Hyperlink link : links) {
                if (offset >= link.start && offset <= link.end) {
                    listener.onBubbleClick(this, link);
                    // Returning here skips the base class's handling of this release.
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void showBubbles() {
        Editable text = getText();
        // Every old span goes first, since the text may have shifted under them.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            text.removeSpan(span);
        }
        links.clear();
        String plain = text.toString();
        int from = 0;
        for (String bubble : bubbles) {
            // Empty entries are skipped, since indexOf("") would match at from. Searching from the
            // previous end keeps bubbles in order: with "Java, Kotlin, Java" and entries Java,
            // Java, the first spans 0..4 and the second 14..18. An entry not found leaves from
            // unchanged, so later entries are still found.
            int start = bubble.isEmpty() ? -1 : plain.indexOf(bubble, from);
            if (start < 0) continue;
            Hyperlink link = new Hyperlink();
            link.textSpan = bubble;
            link.start = start;
            link.end = start + bubble.length();
            links.add(link);
            text.setSpan(new ImageSpan(bubbleDrawable(bubble)), link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = link.end;
        }
    }

    private BitmapDrawable bubbleDrawable(String label) {
        TextView view = new TextView(getContext());
        view.setText(label);
        view.setTypeface(getTypeface());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        view.setBackgroundResource(R.drawable.token_background);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0);
        // An unspecified spec lets the label take its natural width and height.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap rejects a zero width or height, so an empty measurement becomes 1
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // ImageSpan sizes the span from these bounds.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }
}
