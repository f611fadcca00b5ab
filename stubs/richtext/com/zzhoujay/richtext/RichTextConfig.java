/*
 * Stand-in for zzhoujay's RichTextConfig: only its builder, see RichText.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** The owner the real library ties its cache to; nothing is cached here. */
        public RichTextConfigBuild bind(Object tag) {
            return this;
        }

        public void into(TextView textView) {
            textView.setText(Html.fromHtml(source == null ? "" : source));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
