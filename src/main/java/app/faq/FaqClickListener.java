package app.faq;

import android.view.View;

import com.calraren.htmleditor.features.faq_chatbot.FAQActivity;

/**
 * Kind 0 is the back button and closes the screen; any other kind sends the typed question, then
 * adds the answer found among the FAQ entries.
 */
public final class FaqClickListener implements View.OnClickListener {
    public final FAQActivity activity;
    public final int kind;

    public FaqClickListener(FAQActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                // The text is trimmed, so input of only spaces sends nothing and leaves the field
                // as it is.
                String question = activity.messageInput.getText().toString().trim();
                if (question.isEmpty()) {
                    return;
                }
                // The field is cleared first, then the user's question is added before the answer
                // to it.
                activity.messageInput.setText("");
                activity.addMessage(question, true);
                activity.addMessage(activity.faqAdapter.getAnswer(question), false);
                return;
        }
    }
}
