package android.support.v7.app;

/**
 * Stand-in for the support library's ActionBar: hands its members on to the framework ActionBar.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setTitle(CharSequence) */
    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    /** setDisplayOptions(int) */
    public void a(int options) {
        actionBar.setDisplayOptions(options);
    }

    /** setDisplayHomeAsUpEnabled(boolean) */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setHomeButtonEnabled(boolean) */
    public void b(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    /** show() */
    public void b() {
        actionBar.show();
    }

    /** hide() */
    public void c() {
        actionBar.hide();
    }
}
