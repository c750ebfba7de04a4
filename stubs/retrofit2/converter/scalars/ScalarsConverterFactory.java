// Stand-in for retrofit2.converter.scalars.ScalarsConverterFactory: selects plain-text bodies, which is all this Retrofit reads.
package retrofit2.converter.scalars;

public final class ScalarsConverterFactory {
    private ScalarsConverterFactory() {
    }

    public static ScalarsConverterFactory create() {
        return new ScalarsConverterFactory();
    }
}
