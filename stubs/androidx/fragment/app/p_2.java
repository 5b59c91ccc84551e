/*
 * Stand-in for the support library's fragment under its short name: hands on to the framework's
 * android.app.Fragment, whose view comes from w.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class p_2 extends Fragment {

    /** The view factory that the screens override. */
    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }

    public final Context j() {
        return getContext();
    }

    public final Resources m() {
        return getResources();
    }

    public final Activity h() {
        return getActivity();
    }

    public final Context H() {
        return getContext();
    }

    public final void N(Intent intent) {
        startActivity(intent);
    }
}
