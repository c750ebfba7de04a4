package fidorequest;

/** The request options sent to the FIDO2 service (no public name known). */
public class FidoRequest {
}
