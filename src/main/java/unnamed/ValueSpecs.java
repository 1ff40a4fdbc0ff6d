/*
 * Declares a fixed table of shared SessionHub and StyleEntry constants. Each constant pairs two
 * function objects whose behavior is picked by the byte passed to SpecFunctions, KeyFunctions,
 * MergeFunctions or CheckFunctions. All of them are built during static initialization in textual
 * order, so the two static blocks run before and between the fields exactly where they appear.
 * Every SessionHub here receives 14 as its third argument. Only headerStyle uses the SpecPresets
 * and StylePresets defaults instead of variant objects. resolveOrFalse is a separate null-guarded
 * lookup helper.
 */
package unnamed;

/**
 * Abstract and holding only static members, so it is used through its fields and helper rather
 * than as an instance. The first access to any field runs the whole static initializer and
 * constructs every constant at once.
 */
public abstract class ValueSpecs {

    static {
        // created but not kept
        new SessionHub(new KeyFunctions((byte) 24), new MergeFunctions((byte) 12), (byte) 14);
    }

    /* 0 */ public static final SessionHub primarySpec = new SessionHub(new SpecFunctions((byte) 1), new MergeFunctions((byte) 24), (byte) 14);

    /* 1 */ public static final SessionHub secondarySpec = new SessionHub(new SpecFunctions((byte) 13), new CheckFunctions((byte) 6), (byte) 14);

    /* 2 */ public static final SessionHub accentSpec = new SessionHub(new SpecFunctions((byte) 20), new CheckFunctions((byte) 8), (byte) 14);

    /* 3 */ public static final SessionHub surfaceSpec = new SessionHub(new SpecFunctions((byte) 22), new CheckFunctions((byte) 9), (byte) 14);

    /* 4 */ public static final SessionHub outlineSpec = new SessionHub(new KeyFunctions((byte) 29), new MergeFunctions((byte) 21), (byte) 14);

    /* 5 */ public static final SessionHub errorSpec = new SessionHub(new SpecFunctions((byte) 10), new CheckFunctions((byte) 2), (byte) 14);

    /* 6 */ public static final SessionHub warningSpec = new SessionHub(new SpecFunctions((byte) 21), new CheckFunctions((byte) 10), (byte) 14);

    /* 7 */ public static final SessionHub successSpec = new SessionHub(new SpecFunctions((byte) 23), new CheckFunctions((byte) 11), (byte) 14);

    /* 8 */ public static final SessionHub infoSpec = new SessionHub(new SpecFunctions((byte) 24), new MergeFunctions((byte) 11), (byte) 14);

    /* 9 */ public static final SessionHub dividerSpec = new SessionHub(new KeyFunctions((byte) 25), new MergeFunctions((byte) 13), (byte) 14);

    /* 10 */ public static final SessionHub hintSpec = new SessionHub(new KeyFunctions((byte) 26), new MergeFunctions((byte) 14), (byte) 14);

    /* 11 */ public static final SessionHub labelSpec = new SessionHub(new KeyFunctions((byte) 27), new MergeFunctions((byte) 15), (byte) 14);

    /* 12 */ public static final SessionHub captionSpec = new SessionHub(new KeyFunctions((byte) 28), new MergeFunctions((byte) 16), (byte) 14);

    /* 13 */ public static final SessionHub titleSpec = new SessionHub(new SpecFunctions((byte) 0), new MergeFunctions((byte) 17), (byte) 14);

    static {
        // created but not kept
        new SessionHub(new SpecFunctions((byte) 2), new MergeFunctions((byte) 18), (byte) 14);
    }

    /* 14 */ public static final SessionHub bodySpec = new SessionHub(new SpecFunctions((byte) 3), new MergeFunctions((byte) 19), (byte) 14);

    /* 15 */ public static final StyleEntry headerStyle = new StyleEntry(SpecPresets.DEFAULT, StylePresets.DEFAULT);

    /* 16 */ public static final StyleEntry footerStyle = new StyleEntry(new SpecFunctions((byte) 4), new MergeFunctions((byte) 20));

    /* 17 */ public static final StyleEntry toolbarStyle = new StyleEntry(new SpecFunctions((byte) 5), new MergeFunctions((byte) 22));

    /* 18 */ public static final StyleEntry dialogStyle = new StyleEntry(new SpecFunctions((byte) 6), new MergeFunctions((byte) 23));

    /* 19 */ public static final SessionHub cardSpec = new SessionHub(new SpecFunctions((byte) 7), new MergeFunctions((byte) 25), (byte) 14);

    /* 20 */ public static final SessionHub chipSpec = new SessionHub(new SpecFunctions((byte) 8), new MergeFunctions((byte) 26), (byte) 14);

    /* 21 */ public static final StyleEntry badgeStyle = new StyleEntry(new SpecFunctions((byte) 9), new MergeFunctions((byte) 27));

    /* 22 */ public static final StyleEntry tooltipStyle = new StyleEntry(new SpecFunctions((byte) 11), new MergeFunctions((byte) 28));

    /* 23 */ public static final StyleEntry menuStyle = new StyleEntry(new SpecFunctions((byte) 12), new MergeFunctions((byte) 29));

    /* 24 */ public static final SessionHub rowSpec = new SessionHub(new SpecFunctions((byte) 14), new CheckFunctions((byte) 0), (byte) 14);

    /* 25 */ public static final SessionHub gridSpec = new SessionHub(new SpecFunctions((byte) 15), new CheckFunctions((byte) 1), (byte) 14);

    /* 26 */ public static final SessionHub listSpec = new SessionHub(new SpecFunctions((byte) 16), new CheckFunctions((byte) 3), (byte) 14);

    /* 27 */ public static final StyleEntry tabStyle = new StyleEntry(new SpecFunctions((byte) 17), new CheckFunctions((byte) 4));

    /* 28 */ public static final StyleEntry navStyle = new StyleEntry(new SpecFunctions((byte) 18), new CheckFunctions((byte) 5));

    /* 29 */ public static final StyleEntry sheetStyle = new StyleEntry(new SpecFunctions((byte) 19), new CheckFunctions((byte) 7));

    /**
     * Returns whatever the resolver produces for obj in the given context, with Boolean.FALSE in
     * place of any null. A null obj yields false without calling the resolver, and a non-null obj
     * that the resolver maps to null also yields false. If obj resolves to 5, the result is 5.
     */
    public static final Object resolveOrFalse(Object obj, SpecResolver resolver, SpecContext context) {
        Object result;
        // The || short-circuits, so resolve runs only for a non-null obj and its value is captured
        // in result inside the condition. The ternary mixes boolean and Object, so false is boxed
        // to Boolean.FALSE.
        return (obj == null || (result = resolver.resolve(context, obj)) == null) ? false : result;
    }

}
