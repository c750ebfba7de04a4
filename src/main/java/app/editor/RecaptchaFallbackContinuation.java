/*
 * Hands the finished Task back unchanged as this continuation's value, so a later step in the
 * chain sees the retried call's outcome as it is. The site, client, action and handler it is built
 * with are kept as public fields.
 */
package app.editor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

import recaptcha.RecaptchaEnterpriseClient;

/**
 * The last step of EditorActions' reCAPTCHA fallback: passes on the outcome of the retried call.
 */
public final class RecaptchaFallbackContinuation implements Continuation {
    public final String site;
    public final RecaptchaEnterpriseClient client;
    public final RecaptchaAction action;
    public final Object handler;

    public RecaptchaFallbackContinuation(String site, RecaptchaEnterpriseClient client, RecaptchaAction action, Object handler) {
        this.site = site;
        this.client = client;
        this.action = action;
        this.handler = handler;
    }

    @Override
    public Object then(Task task) {
        // No getResult call is made, so a failed task does not throw at this step.
        return task;
    }
}
