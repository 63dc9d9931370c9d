/*
 * Rejects an entire inserted chunk when any character is a surrogate half or an other-symbol
 * character.
 */
package com.sylavex.topline.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end,
                               final Spanned dest, final int dstart, final int dend) {
        for (int index = start; index < end; index++) {
            final int type = Character.getType(source.charAt(index));
            // Characters beyond the Basic Multilingual Plane arrive as surrogate pairs, so each
            // half matches SURROGATE.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        // Null keeps the input unchanged.
        return null;
    }
}
