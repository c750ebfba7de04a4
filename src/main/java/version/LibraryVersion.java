/*
 * Value pair of a library name and a version string, with equality, hashing and a text form based
 * on both fields.
 */
package version;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Only a null version is rejected; the name must also be non-null, since equals and hashCode
     * call methods on it.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            String otherName = other.libraryName;
            if (this.libraryName.equals(otherName) && version.equals(other.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, the same multiplier, so the hash is (name hash XOR 1000003) times
        // 1000003, XOR the version hash, wrapping on int overflow.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.play_billing.a_2.n(new StringBuilder("LibraryVersion{libraryName=")
                .append(libraryName).append(", version="), version, "}");
    }
}
