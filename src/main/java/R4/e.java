package R4;

/** Marker of a start-up component registrar. */
public interface e {
}
