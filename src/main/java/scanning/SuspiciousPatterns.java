package scanning;

/**
 * Regular expressions for code that a hosted project must not contain: script injection,
 * cookie theft, hidden frames, browser miners and server-side command execution. Each is matched
 * case-insensitively against single lines of the project files before an upload.
 */
public final class SuspiciousPatterns {
    /**
     * These are uncompiled regex sources, and each one sees a single line at a time, so a pattern
     * must match within one line.
     */
    public static final String[] patterns = {
            "eval\\s*\\(",
            "document\\.cookie",
            "<iframe[^>]*(display\\s*:\\s*none|width\\s*=\\s*[\"']?0)",
            "coinhive|cryptonight|coin-?imp|crypto-?loot",
            "atob\\s*\\([^)]*\\)\\s*\\)",
            "\\b(shell_exec|passthru|proc_open|popen)\\s*\\(",
            "\\bexec\\s*\\(\\s*\\$_(GET|POST|REQUEST)",
            "base64_decode\\s*\\(",
    };

    private SuspiciousPatterns() {
    }
}
