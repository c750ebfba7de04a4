package authcore;

/**
 * The reCAPTCHA settings of the sign-in library code merged into EditorActions.
 */
public class RecaptchaConfig {
}
