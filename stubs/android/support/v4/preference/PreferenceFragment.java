package android.support.v4.preference;

/**
 * Stand-in for the support port of PreferenceFragment, over the framework PreferenceFragment: the
 * settings screen overrides the framework callbacks directly.
 */
public class PreferenceFragment extends android.preference.PreferenceFragment {
}
