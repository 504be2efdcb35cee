package app.quran.data;

import java.text.Normalizer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Arabic letter tables for AppUtils.formatArabicText. Each letter group is a base letter followed by
 * its presentation forms, taken from the Unicode compatibility mappings. The text is kept as given:
 * the platform's text layout joins the letters itself.
 */
public class ArabicText {

    public static final char[][] letterGroups;
    public static final char[] diacritics;

    public String text;

    public ArabicText(String text) {
        this.text = text;
    }

    static {
        Map<Character, StringBuilder> groups = new LinkedHashMap<>();
        for (char c = '\uFB50'; c <= '\uFEFC'; c++) {
            String base = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFKC);
            if (base.length() == 1 && base.charAt(0) >= '\u0621' && base.charAt(0) <= '\u06D3') {
                StringBuilder group = groups.get(base.charAt(0));
                if (group == null) {
                    groups.put(base.charAt(0), group = new StringBuilder(base));
                }
                group.append(c);
            }
        }
        letterGroups = new char[groups.size()][];
        int k = 0;
        for (StringBuilder group : groups.values()) {
            letterGroups[k++] = group.toString().toCharArray();
        }

        StringBuilder marks = new StringBuilder();
        for (char c = '\u0610'; c <= '\u06ED'; c++) {
            if (Character.getType(c) == Character.NON_SPACING_MARK) {
                marks.append(c);
            }
        }
        diacritics = marks.toString().toCharArray();
    }
}
