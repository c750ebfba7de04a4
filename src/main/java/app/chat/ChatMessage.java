package app.chat;

/** One line of the FAQ chat; fromUser tells the user's question from the answer. */
public final class ChatMessage {
    public final String text;
    public final boolean fromUser;

    /**
     * The text is shown as-is; fromUser picks right alignment.
     */
    public ChatMessage(String text, boolean fromUser) {
        this.text = text;
        this.fromUser = fromUser;
    }
}
