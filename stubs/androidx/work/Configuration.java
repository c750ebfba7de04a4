package androidx.work;

/** WorkManager's configuration; nothing is scheduled here, so it carries nothing. */
public final class Configuration {
    public Configuration() {
    }
}
