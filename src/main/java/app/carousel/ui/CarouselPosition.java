/*
 * Holds a pair of float offsets, one for the start and one for the end.
 */
package app.carousel.ui;

public final class CarouselPosition {

  public float endOffset;
  public float startOffset;
}
