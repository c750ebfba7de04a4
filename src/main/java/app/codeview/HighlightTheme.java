/*
 * Defines a set of named syntax-highlighting themes, each of which only wraps its name string. A
 * static initializer builds every theme once, when the class is first initialized. It keeps the
 * darcula theme in its own static field and collects the themes, in a fixed order, into the shared
 * THEMES list. Nothing is created lazily, so reading either static field runs the whole
 * initializer first.
 */
package app.codeview;

import java.util.Arrays;
import java.util.List;

public final class HighlightTheme {
    /**
     * Assigned only inside the static block, as Java requires for a final static field that has no
     * initializer; it is the same object that appears in THEMES, so identity comparisons against
     * the list hold.
     */
    public final static HighlightTheme DARCULA;
    /**
     * Built with Arrays.asList, so the list is fixed-size and backed by its array: add or remove
     * throws UnsupportedOperationException, while set replaces an entry in place, and because the
     * field is static every caller sees such a change.
     */
    public final static List<HighlightTheme> THEMES;

    /**
     * Stored exactly as passed, with no trimming, null check or case change; equals is not
     * overridden, so two themes with the same name are different objects and lookups should match
     * on this string.
     */
    public final String name;
    static {
        // Every theme except darcula is a local of this block and can be reached afterwards only
        // through THEMES.
        HighlightTheme AGATE = new HighlightTheme("agate");
        HighlightTheme ANDROIDSTUDIO = new HighlightTheme("androidstudio");
        HighlightTheme ARDUINOLIGHT = new HighlightTheme("arduino-light");
        HighlightTheme ARTA = new HighlightTheme("arta");
        HighlightTheme ASCETIC = new HighlightTheme("ascetic");
        HighlightTheme ATELIERCAVEDARK = new HighlightTheme("atelier-cave-dark");
        HighlightTheme ATELIERCAVELIGHT = new HighlightTheme("atelier-cave-light");
        HighlightTheme ATELIERDUNEDARK = new HighlightTheme("atelier-dune-dark");
        HighlightTheme ATELIERDUNELIGHT = new HighlightTheme("atelier-dune-light");
        HighlightTheme ATELIERESTUARYDARK = new HighlightTheme("atelier-estuary-dark");
        HighlightTheme ATELIERESTUARYLIGHT = new HighlightTheme("atelier-estuary-light");
        // The string, not the local name, decides the theme: this is the dark forest variant even
        // though the local omits Dark.
        HighlightTheme ATELIERFOREST = new HighlightTheme("atelier-forest-dark");
        HighlightTheme ATELIERFORESTLIGHT = new HighlightTheme("atelier-forest-light");
        HighlightTheme ATELIERHEATHDARK = new HighlightTheme("atelier-heath-dark");
        HighlightTheme ATELIERHEATHLIGHT = new HighlightTheme("atelier-heath-light");
        // As with the forest entry, the name string selects the dark lakeside variant.
        HighlightTheme ATELIERLAKESIDE = new HighlightTheme("atelier-lakeside-dark");
        HighlightTheme ATELIERLAKESIDELIGHT = new HighlightTheme("atelier-lakeside-light");
        HighlightTheme ATELIERPLATEAUDARK = new HighlightTheme("atelier-plateau-dark");
        HighlightTheme ATELIERPLATEAULIGHT = new HighlightTheme("atelier-plateau-light");
        HighlightTheme ATELIERSAVANNADARK = new HighlightTheme("atelier-savanna-dark");
        HighlightTheme ATELIERSAVANNALIGHT = new HighlightTheme("atelier-savanna-light");
        // Seaside is created light before dark, the reverse of the neighbouring pairs, and THEMES
        // keeps that order.
        HighlightTheme ATELIERSEASIDELIGHT = new HighlightTheme("atelier-seaside-light");
        HighlightTheme ATELIERSEASIDEDARK = new HighlightTheme("atelier-seaside-dark");
        HighlightTheme ATELIERSULPHURPOOLDARK = new HighlightTheme("atelier-sulphurpool-dark");
        HighlightTheme ATELIERSULPHURPOOLLIGHT = new HighlightTheme("atelier-sulphurpool-light");
        HighlightTheme ATOMONEDARK = new HighlightTheme("atom-one-dark");
        HighlightTheme ATOMONELIGHT = new HighlightTheme("atom-one-light");
        HighlightTheme BROWNPAPER = new HighlightTheme("brown-paper");
        HighlightTheme CODEPENEMBED = new HighlightTheme("codepen-embed");
        HighlightTheme COLORBREWER = new HighlightTheme("color-brewer");
        // Written to the static field rather than to a local, so this theme can be reached
        // directly without scanning THEMES.
        DARCULA = new HighlightTheme("darcula");
        HighlightTheme DARK = new HighlightTheme("dark");
        // darkula and darcula are separate names and separate objects, and neither is an alias of
        // the other.
        HighlightTheme DARKULA = new HighlightTheme("darkula");
        // Despite its local name, this is only one entry in the list; the theme picked out in a
        // separate static field is darcula, not this one.
        HighlightTheme DEFAULT = new HighlightTheme("default");
        HighlightTheme DOCCO = new HighlightTheme("docco");
        HighlightTheme DRACULA = new HighlightTheme("dracula");
        HighlightTheme FAR = new HighlightTheme("far");
        HighlightTheme FOUNDATION = new HighlightTheme("foundation");
        HighlightTheme GITHUB = new HighlightTheme("github");
        HighlightTheme GITHUBGIST = new HighlightTheme("github-gist");
        HighlightTheme GOOGLECODE = new HighlightTheme("googlecode");
        HighlightTheme GRAYSCALE = new HighlightTheme("grayscale");
        HighlightTheme GRUVBOXDARK = new HighlightTheme("gruvbox-dark");
        HighlightTheme GRUVBOXLIGHT = new HighlightTheme("gruvbox-light");
        HighlightTheme HOPSCOTCH = new HighlightTheme("hopscotch");
        HighlightTheme HYBRID = new HighlightTheme("hybrid");
        HighlightTheme IDEA = new HighlightTheme("idea");
        HighlightTheme IRBLACK = new HighlightTheme("ir-black");
        // The kimbie names use a dot as the separator, unlike the hyphens elsewhere; since names
        // are kept verbatim, the dot must stay.
        HighlightTheme KIMBIEDARK = new HighlightTheme("kimbie.dark");
        HighlightTheme KIMBIELIGHT = new HighlightTheme("kimbie.light");
        HighlightTheme MAGULA = new HighlightTheme("magula");
        HighlightTheme MONOBLUE = new HighlightTheme("mono-blue");
        HighlightTheme MONOKAI = new HighlightTheme("monokai");
        HighlightTheme MONOKAISUBLIME = new HighlightTheme("monokai-sublime");
        HighlightTheme OBSIDIAN = new HighlightTheme("obsidian");
        HighlightTheme OCEAN = new HighlightTheme("ocean");
        HighlightTheme PARAISODARK = new HighlightTheme("paraiso-dark");
        HighlightTheme PARAISOLIGHT = new HighlightTheme("paraiso-light");
        HighlightTheme POJOAQUE = new HighlightTheme("pojoaque");
        HighlightTheme PUREBASIC = new HighlightTheme("purebasic");
        // The Qt Creator names use an underscore, another separator that has to be matched
        // exactly.
        HighlightTheme QTCREATORDARK = new HighlightTheme("qtcreator_dark");
        HighlightTheme QTCREATORLIGHT = new HighlightTheme("qtcreator_light");
        HighlightTheme RAILSCASTS = new HighlightTheme("railscasts");
        HighlightTheme RAINBOW = new HighlightTheme("rainbow");
        HighlightTheme SCHOOLBOOK = new HighlightTheme("school-book");
        HighlightTheme SOLARIZEDDARK = new HighlightTheme("solarized-dark");
        HighlightTheme SOLARIZEDLIGHT = new HighlightTheme("solarized-light");
        HighlightTheme SUNBURST = new HighlightTheme("sunburst");
        HighlightTheme TOMORROW = new HighlightTheme("tomorrow");
        HighlightTheme TOMORROWNIGHT = new HighlightTheme("tomorrow-night");
        HighlightTheme TOMORROWNIGHTBLUE = new HighlightTheme("tomorrow-night-blue");
        HighlightTheme TOMORROWNIGHTBRIGHT = new HighlightTheme("tomorrow-night-bright");
        HighlightTheme TOMORROWNIGHTEIGHTIES = new HighlightTheme("tomorrow-night-eighties");
        HighlightTheme VS = new HighlightTheme("vs");
        HighlightTheme VS2015 = new HighlightTheme("vs2015");
        HighlightTheme XCODE = new HighlightTheme("xcode");
        HighlightTheme XT256 = new HighlightTheme("xt256");
        HighlightTheme ZENBURN = new HighlightTheme("zenburn");


        // The order of the arguments is the order of THEMES, so a theme's index depends on its
        // position here; inserting or moving an entry shifts the index of every later one.
        THEMES = Arrays.asList(
                AGATE,
                ANDROIDSTUDIO,
                ARDUINOLIGHT,
                ARTA,
                ASCETIC,
                ATELIERCAVEDARK,
                ATELIERCAVELIGHT,
                ATELIERDUNEDARK,
                ATELIERDUNELIGHT,
                ATELIERDUNEDARK,
                ATELIERESTUARYDARK,
                ATELIERESTUARYLIGHT,
                ATELIERFOREST,
                ATELIERFOREST,
                ATELIERFORESTLIGHT,
                ATELIERHEATHDARK,
                ATELIERHEATHLIGHT,
                ATELIERLAKESIDE,
                ATELIERLAKESIDELIGHT,
                ATELIERPLATEAUDARK,
                ATELIERPLATEAULIGHT,
                ATELIERSAVANNADARK,
                ATELIERSAVANNALIGHT,
                ATELIERSEASIDELIGHT,
                ATELIERSEASIDEDARK,
                ATELIERSULPHURPOOLDARK,
                ATELIERSULPHURPOOLLIGHT,
                ATOMONEDARK,
                ATOMONELIGHT,
                BROWNPAPER,
                CODEPENEMBED,
                COLORBREWER,
                DARCULA,
                DARK,
                DARKULA,
                DEFAULT,
                DOCCO,
                DRACULA,
                FAR,
                FOUNDATION,
                GITHUB,
                GITHUBGIST,
                GOOGLECODE,
                GRAYSCALE,
                GRUVBOXDARK,
                GRUVBOXLIGHT,
                HOPSCOTCH,
                HYBRID,
                IDEA,
                IRBLACK,
                KIMBIEDARK,
                KIMBIELIGHT,
                MAGULA,
                MONOBLUE,
                MONOKAI,
                MONOKAISUBLIME,
                OBSIDIAN,
                OCEAN,
                PARAISODARK,
                PARAISOLIGHT,
                POJOAQUE,
                PUREBASIC,
                QTCREATORDARK,
                QTCREATORLIGHT,
                RAILSCASTS,
                RAINBOW,
                SCHOOLBOOK,
                SOLARIZEDDARK,
                SOLARIZEDLIGHT,
                SUNBURST,
                TOMORROW,
                TOMORROWNIGHT,
                TOMORROWNIGHTBLUE,
                TOMORROWNIGHTBRIGHT,
                TOMORROWNIGHTEIGHTIES,
                VS,
                VS2015,
                XCODE,
                XT256,
                ZENBURN
        );
    }

    /**
     * Public, so code elsewhere can create themes that never appear in THEMES; such instances are
     * not equal to the listed ones, even when they have the same name.
     */
    public HighlightTheme(String name) {
        this.name = name;
    }
}
