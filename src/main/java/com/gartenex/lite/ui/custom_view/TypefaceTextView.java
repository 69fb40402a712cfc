/*
 * Text view that picks its typeface from the customTypeface XML attribute when it is constructed.
 */
package com.gartenex.lite.ui.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gartenex.lite.R;

/**
 * 自定义的 TextView 实现更改字体的功能
 */
public class TypefaceTextView extends AppCompatTextView {
    public TypefaceTextView(Context context) {
        this(context,null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        applyTypeface(context,attrs);
    }

    /**
     * 应用resource底下的assets文件夹中自定义的字体
     */
    private void applyTypeface(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        // A missing attribute yields null, which is mapped to "Default" so the switch can run;
        // "Yuanti" loads Yuanti.ttc from the app assets, and any other string leaves the typeface
        // set by the superclass and style unchanged.
        String typefaceType = typedArray.getString(R.styleable.TypefaceTextView_customTypeface);
        if(typefaceType==null) typefaceType = "Default";
        switch (typefaceType){
            case "Default":
                this.setTypeface(Typeface.DEFAULT);
                break;
            case "Yuanti":
                // The font file is read from assets again for every view built with this value.
                this.setTypeface(Typeface.createFromAsset(context.getAssets(),"Yuanti.ttc"));
                break;
            default:
                break;
        }
        if (typedArray != null) {
            typedArray.recycle();
        }
    }
}
