// Stands in for the video SDK's JjVideoRelativeLayout (cn.com.oblenex.venvy.param), which is not served.
package cn.com.oblenex.venvy.param;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class JjVideoRelativeLayout extends RelativeLayout {
    public JjVideoRelativeLayout(Context context) {
        super(context);
    }

    public JjVideoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Brings the given layout (the player's controls) in front of its siblings. */
    public void setJjToFront(RelativeLayout layout) {
        if (layout != null) {
            layout.bringToFront();
        }
    }
}
