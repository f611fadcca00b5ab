/*
 * Stand-in for zzhoujay's RichText: fromHtml(html).bind(tag).into(textView) renders the HTML into
 * the TextView with android.text.Html (links made clickable). Images are not loaded.
 */
package com.zzhoujay.richtext;

public class RichText {

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}
