package faq;

/** One question with its answer on the help screen. */
public final class HelpItem {
    public final String question;
    public final String answer;

    /**
     * Neither text may be null, because the help filter lowercases both.
     */
    public HelpItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
