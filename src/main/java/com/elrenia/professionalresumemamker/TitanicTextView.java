package com.elrenia.professionalresumemamker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is crossed by a light wave at the position Titanic animates: 0 puts the
 * wave just left of the text, 1 just right of it.
 */
public class TitanicTextView extends TextView {

    private final Matrix matrix = new Matrix();
    private float waveOffset;

    public TitanicTextView(Context context) {
        super(context);
    }

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveOffset(float waveOffset) {
        this.waveOffset = waveOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        if (width > 0) {
            int color = getCurrentTextColor();
            Shader wave = new LinearGradient(0, 0, width, 0, new int[]{color, Color.WHITE, color},
                    new float[]{0.4f, 0.5f, 0.6f}, Shader.TileMode.CLAMP);
            matrix.setTranslate((waveOffset * 2 - 1) * width, 0);
            wave.setLocalMatrix(matrix);
            getPaint().setShader(wave);
        }
        super.onDraw(canvas);
    }
}
