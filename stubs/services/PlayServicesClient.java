package services;

/** A Play services callback type the lambda-group class implements (no public name known; no member is called). */
public interface PlayServicesClient {
}
