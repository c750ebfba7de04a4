package androidx.cardview.widget;

/** The per-platform CardView implementation; here a marker (CardView draws its own background). */
public interface CardViewImpl {
}
