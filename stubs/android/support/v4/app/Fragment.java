package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, over the framework Fragment: the app's fragments
 * override the framework callbacks, run in the framework FragmentManager and get the framework
 * FragmentManager from getChildFragmentManager().
 */
public class Fragment extends android.app.Fragment {
}
