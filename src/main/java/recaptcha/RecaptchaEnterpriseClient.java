package recaptcha;

import authcore.RecaptchaConfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

/**
 * The reCAPTCHA Enterprise token client of the sign-in library code merged into EditorActions. No
 * reCAPTCHA service is reachable here, so a token request fails.
 */
public class RecaptchaEnterpriseClient {
    public Object lock;
    public Map cache;
    public FirebaseApp app;
    public FirebaseAuth auth;
    public RecaptchaConfig config;

    /**
     * Every call returns an already-failed task with IllegalStateException, whatever the
     * arguments. Callers must handle the failure path.
     */
    public Task requestToken(String site, Boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forException(new IllegalStateException("reCAPTCHA Enterprise is not available"));
    }
}
