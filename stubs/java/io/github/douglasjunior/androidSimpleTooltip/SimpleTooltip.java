// Stand-in for android-simple-tooltip (not served): shows the text in a popup at the anchor view.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final PopupWindow popup;
    private final View anchor;

    private SimpleTooltip(Builder builder) {
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setPadding(16, 8, 16, 8);
        popup = new PopupWindow(text, -2, -2);
        popup.setOutsideTouchable(true);
        anchor = builder.anchorView;
    }

    public void show() {
        popup.showAsDropDown(anchor);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /**
         * Gravity is ignored here, unlike the library, which places the tooltip on that side of
         * the anchor; show always drops it below.
         */
        public Builder gravity(int gravity) {
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
