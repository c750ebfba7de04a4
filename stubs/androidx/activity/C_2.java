package androidx.activity;

/** R8-renamed ComponentActivity internal, reached only from a copied branch of app/work/ResponseRunnable.kt. */
public class C_2 {
}
