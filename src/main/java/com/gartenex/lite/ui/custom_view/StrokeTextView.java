package com.gartenex.lite.ui.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边文字：先用描边色画一层粗描边，再画文字本身。
 */
public class StrokeTextView extends AppCompatTextView {
    private int strokeColor;
    private boolean stroked;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int textColor, int strokeColor) {
        this.strokeColor = strokeColor;
        this.stroked = true;
        setTextColor(textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stroked && getLayout() != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getTextSize() / 6F);
            paint.setColor(strokeColor);
            canvas.save();
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        super.onDraw(canvas);
    }
}
