// Stands in for Crouton's Style (de.keyboardsurfer.android.widget.crouton.Style): a_3 is ALERT, c is INFO.
package a.a.a.a.a;

import de.keyboardsurfer.android.widget.crouton.Style;

public class i {
    public static final i a_3 = new i(Style.ALERT);
    public static final i c = new i(Style.INFO);

    private final Style style;

    private i(Style style) {
        this.style = style;
    }

    /** The real Crouton style, for Crouton.makeText/showText. */
    public Style a() {
        return style;
    }
}
