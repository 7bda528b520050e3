package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment (android.support.v4.app.Fragment, shortened to
 * a.m), over the framework Fragment: the framework callbacks go to the short names that the
 * app's fragments override, so they work in the framework FragmentManager.
 */
public class m extends Fragment {

    @Override
    public void onAttach(Activity activity) {
        a(activity);
    }

    /** onAttach(Activity) */
    public void a(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    /** onCreate(Bundle) */
    public void d(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView(LayoutInflater, ViewGroup, Bundle) */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    /** onViewCreated(View, Bundle) */
    public void a(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    /** onCreateOptionsMenu(Menu, MenuInflater) */
    public void a(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    /** onOptionsItemSelected(MenuItem) */
    public boolean a(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        k();
    }

    /** onResume() */
    public void k() {
        super.onResume();
    }

    @Override
    public void onPause() {
        l();
    }

    /** onPause() */
    public void l() {
        super.onPause();
    }

    @Override
    public void onStop() {
        m();
    }

    /** onStop() */
    public void m() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        o();
    }

    /** onDestroy() */
    public void o() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        d(isVisibleToUser);
    }

    /** setUserVisibleHint(boolean) */
    public void d(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /** getUserVisibleHint() */
    public boolean h() {
        return getUserVisibleHint();
    }

    /** setArguments(Bundle) */
    public void b(Bundle args) {
        setArguments(args);
    }

    /** getArguments() */
    public Bundle b() {
        return getArguments();
    }

    /** setHasOptionsMenu(boolean) */
    public void b(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** getActivity() */
    public Activity c() {
        return getActivity();
    }

    /** getResources() */
    public Resources d() {
        return getResources();
    }

    /** getChildFragmentManager() */
    public w e() {
        return new w(getChildFragmentManager());
    }

    /** isAdded() */
    public boolean f() {
        return isAdded();
    }

    /** startActivity(Intent) */
    public void a(Intent intent) {
        startActivity(intent);
    }

    /** getView() */
    public View i() {
        return getView();
    }
}
