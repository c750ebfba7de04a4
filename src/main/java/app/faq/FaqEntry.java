package app.faq;

/** One question of the FAQ resource with its answer. */
public final class FaqEntry {
    /**
     * Matched word by word against the typed question; the answer is returned as written.
     */
    public final String question;
    public final String answer;

    public FaqEntry(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
