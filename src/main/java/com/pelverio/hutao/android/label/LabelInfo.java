/*
 * Holds one label's text, position ratios and side, and reads or writes them as a comma-separated
 * line in the field order toString uses. getTexts and measureTextBounds build their results on
 * first use and cache them.
 */
package com.pelverio.hutao.android.label;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 封装气泡文字信息
 */
public class LabelInfo {

    /*
     * 格式：
     * name,text,xratio,yratio,style
     */
    public String name; // 标注点名称

    public String text = "";// 气泡文字

    public float xRatio; //触摸点相对于图片的位置比例
    public float yRatio;

    public int style = 1; // 1：气泡在左侧，2：气泡在右侧

    private List<String> texts;
    private Rect textBounds[];

    public LabelInfo() {
    }
    private String safeText(String source) {
        String text;
        if(TextUtils.isEmpty(source)) {
            text = "";
        }else {
            text = source;
        }

        return new StringBuffer().append(text).toString();
    }
    /**
     * Needs at least five fields; fewer fields, or a ratio or style that is not a number, throws.
     * Returns this so the call can be chained.
     */
    public LabelInfo parse(String str) {
        String args[] = str.split(",");
        name = args[0];
        text = args[1];
        xRatio = Float.parseFloat(args[2]);
        yRatio = Float.parseFloat(args[3]);
        style = Integer.parseInt(args[4]);
        return this;
    }
    /**
     * Built once: the list holds text as its single entry, or nothing when text is null or empty.
     * Later changes to text are not seen.
     */
    public List<String> getTexts() {
        if(texts != null) return texts;

        texts = new ArrayList<String>();

        String text = safeText(this.text);
        if(!TextUtils.isEmpty(text)) {
            texts.add(text);
        }
        return texts;
    }
    /**
     * Cached on the first call, so the paint passed then fixes the bounds for every later caller.
     */
    public Rect[] measureTextBounds(Paint paint) {
        if(textBounds == null) {
            List<String> texts = this.getTexts();

            int length = texts.size();

            textBounds = new Rect[length];


            for(int x=0;x<length;x++) {
                Rect bounds = new Rect();

                String str = texts.get(x);

                paint.getTextBounds(texts.get(x), 0, str.length(), bounds);

                textBounds[x] = bounds;
            }
        }
        return textBounds;
    }
    public String toString() {
        return name+","+text+","+xRatio+","+yRatio+","+style;
    }
}
