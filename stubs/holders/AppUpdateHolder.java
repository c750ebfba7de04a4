package holders;

/** The Firebase Auth call that is run with a reCAPTCHA token (no public name known); there is no backend here. */
public class AppUpdateHolder {
    public Object withToken(String token) {
        return null;
    }
}
