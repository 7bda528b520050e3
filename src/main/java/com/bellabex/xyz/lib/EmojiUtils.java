/*
 * Scans the text for short bracketed codes and looks each one up in a fixed map. A code that is
 * found becomes its emoji; any other code is written back as it was. The result is a plain string
 * with no spans.
 */
package com.bellabex.xyz.lib;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the bracketed face codes of comments ("[微笑]") into emoji characters; unknown codes stay.
 */
public class EmojiUtils {
    /**
     * Matches one to four characters with no bracket between "[" and "]": "[赞]" matches, but
     * "[abcde]" does not. In "[[ok]]" only the inner "[ok]" is taken.
     */
    private static final Pattern CODE = Pattern.compile("\\[([^\\[\\]]{1,4})\\]");
    private static final Map<String, String> EMOJI = new HashMap<>();

    static {
        EMOJI.put("微笑", "\uD83D\uDE42");
        EMOJI.put("哈哈", "\uD83D\uDE04");
        EMOJI.put("偷笑", "\uD83E\uDD2D");
        EMOJI.put("可爱", "\uD83D\uDE0A");
        EMOJI.put("害羞", "\uD83D\uDE33");
        EMOJI.put("泪", "\uD83D\uDE22");
        EMOJI.put("哭", "\uD83D\uDE2D");
        EMOJI.put("怒", "\uD83D\uDE20");
        EMOJI.put("汗", "\uD83D\uDE13");
        EMOJI.put("吃惊", "\uD83D\uDE32");
        EMOJI.put("思考", "\uD83E\uDD14");
        EMOJI.put("鼓掌", "\uD83D\uDC4F");
        EMOJI.put("赞", "\uD83D\uDC4D");
        EMOJI.put("心", "\u2764\uFE0F");
        EMOJI.put("ok", "\uD83D\uDC4C");
    }

    public static CharSequence toEmojiText(Context context, String text) {
        Matcher matcher = CODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String emoji = EMOJI.get(matcher.group(1));
            // quoteReplacement is needed because appendReplacement treats "$" and "\" as group
            // references, which a kept code could contain; lookup is case-sensitive, so "[OK]"
            // stays as it is.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(emoji != null ? emoji : matcher.group()));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
