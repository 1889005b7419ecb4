// Stands in for the danmaku library's text item, under the name the app calls (com.opendanmaku.a_2); the library is not served.
package com.opendanmaku;

import android.content.Context;

public class a_2 implements c {
    private final String text;

    /** A text item for a view of the given width. */
    public a_2(Context context, String text, int viewWidth) {
        this.text = text;
    }
}
