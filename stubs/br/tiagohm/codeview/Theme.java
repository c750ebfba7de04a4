// Stand-in for br.tiagohm.codeview.Theme: a highlight.js style, named by its stylesheet file.
package br.tiagohm.codeview;

public final class Theme {
    public static final Theme DEFAULT = new Theme("default");
    public static final Theme b = DEFAULT;

    // The stylesheet name, under its renamed (styleName) and obfuscated (a) field names.
    public final String styleName;
    public final String a;

    public Theme(String styleName) {
        this.styleName = styleName;
        this.a = styleName;
    }
}
