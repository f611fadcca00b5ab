package com.zendarix.serviceplatform.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from typed or pasted text (Utils.setEditTextEmojiFilter appends it to a field).
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                removed = true;
            } else {
                kept.append(source, i, i + len);
            }
            i += len;
        }
        // null keeps the input as it is
        return removed ? kept.toString() : null;
    }

    static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // emoticons, pictographs, transport, flags
                || (cp >= 0x2600 && cp <= 0x27BF) // miscellaneous symbols, dingbats
                || (cp >= 0x2B00 && cp <= 0x2BFF) // arrows and stars used as emoji
                || (cp >= 0xFE00 && cp <= 0xFE0F) // variation selectors
                || cp == 0x200D || cp == 0x20E3;  // joiner, keycap
    }
}
