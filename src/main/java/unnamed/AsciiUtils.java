/*
 * Case conversion, case-insensitive comparison and truncation that change only the ASCII letters
 * A–Z and a–z. Every other char passes through unchanged, including non-ASCII letters. Upper and
 * lower forms differ only in bit 0x20, so the conversions flip that bit and the comparison folds
 * it away to get a letter index. The String conversions return the input itself when nothing needs
 * changing.
 */
package unnamed;

public final class AsciiUtils {
    private AsciiUtils() {
    }

    /**
     * s1 must be non-null, since its length is read before the identity check. Chars that differ
     * still match if both give the same letter index below 26. For example, 'Q' and 'q' both give
     * 16, while '[' and '{' both give 26 and so do not match.
     */
    public static boolean equalsIgnoreCase(CharSequence s1, CharSequence s2) {

        int n = s1.length();
        if (s1 == s2) {
            return true;
        }
        if (n != s2.length()) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            char c1 = s1.charAt(i);
            char c2 = s2.charAt(i);
            if (c1 != c2) {
                int alphaIndex1 = getAlphaIndex(c1);
                int alphaIndex2 = getAlphaIndex(c2);
                if (alphaIndex1 >= 26 || alphaIndex1 != alphaIndex2) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String toLowerCase(String string) {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            // Returns the same instance when no uppercase letter is found. The array is copied
            // only at the first hit, and conversion resumes from that index.
            if (isUpperCase(string.charAt(i))) {
                char[] chars = string.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isUpperCase(c)) {
                        // XOR with 32 sets bit 0x20 here, turning 'A' (65) into 'a' (97).
                        chars[i] = (char) (c ^ 32);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }

    public static String toUpperCase(String string) {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            if (isLowerCase(string.charAt(i))) {
                char[] chars = string.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isLowerCase(c)) {
                        chars[i] = (char) (c ^ 32);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }

    public static String truncate(CharSequence seq, int maxLength, String truncationIndicator) {
        Checks.checkNotNull(seq);

        // length to truncate the sequence to, not including the truncation indicator
        int truncationLength = maxLength - truncationIndicator.length();

        // in this worst case, this allows a maxLength equal to the length of the truncationIndicator,
        // meaning that a string will be truncated to just the truncation indicator itself
        Checks.checkArgument(truncationLength >= 0,
                "maxLength (%s) must be >= length of the truncation indicator (%s)",
                maxLength, truncationIndicator.length());

        if (seq.length() <= maxLength) {
            String string = seq.toString();
            if (string.length() <= maxLength) {
                return string;
            }
            // if the length of the toString() result was > maxLength for some reason, truncate that
            seq = string;
        }
        // Example: maxLength 10 with indicator "..." gives truncationLength 7, so a 12-char
        // sequence becomes its first 7 chars plus "...", exactly 10 chars.
        return new StringBuilder(maxLength)
                .append(seq, 0, truncationLength)
                .append(truncationIndicator)
                .toString();
    }

    public static String toLowerCase(CharSequence sequence) {
        if (sequence instanceof String) {
            return toLowerCase((String) sequence);
        }
        // Non-String sequences are always copied into a new String, even when no letter needs
        // changing.
        int length = sequence.length();
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = toLowerCase(sequence.charAt(i));
        }
        return String.valueOf(chars);
    }

    public static String toUpperCase(CharSequence sequence) {
        if (sequence instanceof String) {
            return toUpperCase((String) sequence);
        }
        int length = sequence.length();
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = toUpperCase(sequence.charAt(i));
        }
        return String.valueOf(chars);
    }

    public static char toLowerCase(char c) {
        return isUpperCase(c) ? (char) (c ^ 0x20) : c;
    }

    public static char toUpperCase(char c) {
        return isLowerCase(c) ? (char) (c ^ 0x20) : c;
    }

    /**
     * Negative differences wrap when cast to char, so any non-letter below 'a' after OR-ing yields
     * a value of at least 26. For example, '0' gives 65487.
     */
    private static int getAlphaIndex(char c) {
        return (char) ((c | 0x20) - 'a');
    }

    public static boolean isLowerCase(char c) {
        return (c >= 'a') && (c <= 'z');
    }


    public static boolean isUpperCase(char c) {
        return (c >= 'A') && (c <= 'Z');
    }
}
