package app.faq;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Answers a typed question from the FAQ entries: the entry whose question shares the most words
 * with it, leaving out the common words that any question holds, or a fallback when no word
 * matches.
 */
public final class FaqMatcher {
    private static final String COMMON = " how what why who when where which does can are the and for you your this that with ";

    public final ArrayList entries;

    public FaqMatcher(ArrayList entries) {
        this.entries = entries;
    }

    public final String getAnswer(String question) {
        // Lower-cased with Locale.ROOT and every other character turned into a space, so "What's
        // HTML?" gives the words what, s and html.
        String[] words = question.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9 ]", " ").split("\\s+");
        FaqEntry best = null;
        int bestScore = 0;
        for (Object item : entries) {
            FaqEntry entry = (FaqEntry) item;
            // Padded with spaces so that contains below matches whole words only.
            String known = " " + entry.question.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9 ]", " ") + " ";
            int score = 0;
            for (String word : words) {
                // Words of one or two letters and common words never score; a word repeated in the
                // question counts each time.
                if (word.length() > 2 && !COMMON.contains(" " + word + " ") && known.contains(" " + word + " ")) {
                    score++;
                }
            }
            // Strictly greater, so on a tie the earlier entry stays, and a score of zero picks
            // nothing and the fallback answer is returned.
            if (score > bestScore) {
                bestScore = score;
                best = entry;
            }
        }
        return best != null ? best.answer : "Sorry, I don't have an answer for that yet. Try asking another way.";
    }
}
