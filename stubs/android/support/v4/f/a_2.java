package android.support.v4.f;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

/**
 * Stand-in for a support preference fragment (f.a_2), over the framework PreferenceFragment: the
 * framework's onCreate goes to d(Bundle), which the settings screen overrides.
 */
public class a_2 extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    /** onCreate(Bundle) */
    public void d(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** addPreferencesFromResource(int) */
    public void b(int preferencesResId) {
        addPreferencesFromResource(preferencesResId);
    }

    /** findPreference(CharSequence) */
    public Preference a(String key) {
        return findPreference(key);
    }

    /** getString(int) */
    public String a(int resId) {
        return getString(resId);
    }

    /** getActivity() */
    public Activity c() {
        return getActivity();
    }

    /** getResources() */
    public Resources d() {
        return getResources();
    }

    /** startActivity(Intent) */
    public void a(Intent intent) {
        startActivity(intent);
    }
}
