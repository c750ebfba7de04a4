// Stand-in for br.tiagohm.codeview.Language: a highlight.js language, named by its class name.
package br.tiagohm.codeview;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    public static final Map<String, Language> byName = new HashMap<>();
    public static final Language HTML = new Language("html");

    // The language name, under its renamed (languageName) and obfuscated (a) field names.
    public final String languageName;
    public final String a;

    public Language(String languageName) {
        this.languageName = languageName;
        this.a = languageName;
        byName.put(languageName, this);
    }
}
