/*
 * Works out which way text runs and wraps it in Unicode direction marks and embeddings so it
 * displays correctly inside a left-to-right or right-to-left context. getEntryDirection and
 * getExitDirection walk the characters through a BidiCharIterator, follow explicit embedding and
 * override controls, and return -1 for left-to-right, 1 for right-to-left or 0 when nothing
 * decides. unicodeWrap combines those results with the overall direction from
 * TextDirectionHeuristics.firstStrongLtr and the instance's isRtlContext, which is the only
 * per-instance field.
 */
package app.bidi;

import app.work.PreferenceHelper;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {

    public static final BidiFormatter ltrInstance;
    public static final BidiFormatter rtlInstance;

    /**
     * U+200E and U+200F are the left-to-right and right-to-left marks, invisible strong characters
     * that unicodeWrap puts before or after the text.
     */
    public static final String ltrMark = Character.toString('\u200E');
    public static final String rtlMark = Character.toString('\u200F');

    public final boolean isRtlContext;

    static {
        PreferenceHelper textDirectionHeuristics = TextDirectionHeuristics.firstStrongLtr;

        ltrInstance = new BidiFormatter(false);
        rtlInstance = new BidiFormatter(true);
    }

    public BidiFormatter(boolean contextRtl) {
        PreferenceHelper dir = TextDirectionHeuristics.ltr;

        isRtlContext = contextRtl;
    }

    /**
     * Returns 0 for empty text or text with no strong character. Inside an explicit embedding, the
     * embedding's direction wins over the character's own.
     */
    public static int getEntryDirection(CharSequence str) {
        BidiCharIterator iterator = new BidiCharIterator(str);
        iterator.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDir = 0;
        int embeddingLevel = 0;
        while (iterator.index < iterator.length && firstNonEmptyLevel == 0) {
            CharSequence text = iterator.text;
            byte directionality;
            iterator.lastChar = text.charAt(iterator.index);
            // A high surrogate is decoded together with the next char as one code point, and the
            // index advances by its char count, which is 2 for a valid pair.
            if (Character.isHighSurrogate(iterator.lastChar)) {
                int codePoint = Character.codePointAt(text, iterator.index);
                iterator.index += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                iterator.index++;
                char ch = iterator.lastChar;
                // Characters below U+0700 are looked up in a precomputed table
                if (ch < '\u0700') {
                    directionality = BidiCharIterator.DIRECTIONALITY_CACHE[ch];
                } else {
                    directionality = Character.getDirectionality(ch);
                }
            }
            switch (directionality) {
                case 0: // L
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    break;
                case 1: // R
                case 2: // AL
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    break;
                case 9: // BN
                    continue;
                case 14: // LRE
                case 15: // LRO
                    embeddingLevel++;
                    embeddingDir = -1;
                    continue;
                case 16: // RLE
                case 17: // RLO
                    embeddingLevel++;
                    embeddingDir = 1;
                    continue;
                case 18: // PDF
                    embeddingLevel--;
                    embeddingDir = 0;
                    continue;
                default:
                    break;
            }
            // Reached for strong characters inside an embedding and for every other non-control
            // character. At level 0 this keeps the loop going; inside an embedding it ends the
            // scan.
            firstNonEmptyLevel = embeddingLevel;
        }
        /*
         *  The first non-neutral character lies inside an embedding. Use the direction of the innermost open
         *  embedding if there is one, otherwise walk back to the embedding that opened that level.
         */
        if (firstNonEmptyLevel != 0) {
            if (embeddingDir != 0) {
                return embeddingDir;
            }
            // Walking backwards from the stopping point, a PDF raises the level and each initiator
            // lowers it until the initiator that opened firstNonEmptyLevel is found. Example: for
            // RLE, LRE, PDF, 'x' the scan stops at 'x' with level 1, and the PDF has reset
            // embeddingDir to 0. Going back, the PDF makes the level 2, the LRE (2 ≠ 1) lowers it
            // to 1, and the RLE matches, so the result is 1.
            while (iterator.index > 0) {
                switch (iterator.previousDirectionality()) {
                    case 14: // LRE
                    case 15: // LRO
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        embeddingLevel--;
                        break;
                    case 16: // RLE
                    case 17: // RLO
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        embeddingLevel--;
                        break;
                    case 18: // PDF
                        embeddingLevel++;
                        break;
                    default:
                        break;
                }
            }
        }
        return 0;
    }

    /**
     * Scans backwards from the end. A strong character outside all embeddings returns its
     * direction at once. Otherwise lastNonEmptyLevel keeps the level of the last character that is
     * neither a boundary neutral nor an embedding control, and the initiator that opens that level
     * decides. Example: for 'abc', RLE, U+05D0, PDF, the PDF raises the level to 1, the alef sets
     * lastNonEmptyLevel to 1, and the RLE at level 1 matches, giving 1.
     */
    public static int getExitDirection(CharSequence str) {
        BidiCharIterator iterator = new BidiCharIterator(str);
        iterator.index = iterator.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (iterator.index > 0) {
            switch (iterator.previousDirectionality()) {
                case 0: // L
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 1: // R
                case 2: // AL
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 9: // BN
                    break;
                case 14: // LRE
                case 15: // LRO
                    // This also fires for an initiator met at level 0 before any other character,
                    // so text that ends with a bare LRE returns -1.
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16: // RLE
                case 17: // RLO
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18: // PDF
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Returns null for null input. Otherwise it builds a new SpannableStringBuilder from an
     * optional leading mark, the input and an optional trailing mark, and the input is wrapped in
     * an embedding when its direction differs from the context. Example: in an LTR context, Hebrew
     * text judged right-to-left becomes LRM, RLE, text, PDF, LRM.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence input) {
        PreferenceHelper dir = TextDirectionHeuristics.firstStrongLtr;
        if (input == null) {
            return null;
        }
        // The first-strong result chooses both the embedding and which fixed-direction heuristic
        // supplies entryRtl and exitRtl.
        boolean isRtl = dir.isRtl(input, input.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        boolean entryRtl =
                (isRtl ? TextDirectionHeuristics.rtl : TextDirectionHeuristics.ltr).isRtl(input, input.length());

        result.append(
                (!isRtlContext
                        // LTR context: mark with LRM if the text is or starts right-to-left
                        && (entryRtl || getEntryDirection(input) == 1) ? ltrMark
                        // RTL context: mark with RLM if the text is or starts left-to-right
                        : isRtlContext && (!entryRtl || getEntryDirection(input) == -1) ? rtlMark : ""));
        // Text whose direction differs from the context is wrapped in an embedding of its own direction
        if (isRtl != isRtlContext) {
            result.append(isRtl ? '\u202B' : '\u202A'); // RLE : LRE
            result.append(input);
            result.append('\u202C'); // PDF
        } else {
            result.append(input);
        }
        boolean exitRtl =
                (isRtl ? TextDirectionHeuristics.rtl : TextDirectionHeuristics.ltr).isRtl(input, input.length());
        result.append(
                // LTR context: mark with LRM if the text is or ends right-to-left
                (!isRtlContext && (exitRtl || getExitDirection(input) == 1) ? ltrMark
                        // RTL context: mark with RLM if the text is or ends left-to-right
                        : isRtlContext && (!exitRtl || getExitDirection(input) == -1) ? rtlMark : ""));
        return result;
    }
}
