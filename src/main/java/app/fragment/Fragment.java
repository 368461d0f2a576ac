package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.g1_2;

import fragment.ViewLifecycleHolder;

/**
 * The one fragment base behind every base name the screens extend (z_2, BaseFragment, ...). It
 * overrides androidx Fragment's lifecycle methods, calls super, and forwards to the names the
 * screens override: the shrunk ones (z, B, N, L, J, I, M, D, C, A, H) and the readable ones
 * (two-argument onCreateView, one-argument onViewCreated, onOptionsItemClicked). The fields the
 * screens read stand for Fragment state and are refreshed at each lifecycle step.
 */
public class Fragment extends androidx.fragment.app.Fragment implements g1_2 {
    /** Set by the screens where super's body would set the "called" flag; not read. */
    public boolean E;
    public boolean called;
    /** getArguments(). */
    public Bundle f;
    public Bundle arguments;
    /** isRemoving(). */
    public boolean A;
    public boolean removing;
    public boolean isRemoving;
    public boolean finishing;
    /** isDetached(). */
    public boolean l;
    public boolean detached;
    public boolean paused;

    private ViewLifecycleHolder viewLifecycleHolder;
    /** The animation ids of the next operation (AnimationLoader reads and clears them). */
    public BackStackOp animations;
    /** The view AnimationLoader tags and checks for a layout transition. */
    public android.view.ViewGroup view;

    public void setAnimations(int enter, int exit, int popEnter, int popExit) {
        if (animations == null && enter == 0 && exit == 0 && popEnter == 0 && popExit == 0) {
            return;
        }
        if (animations == null) {
            animations = new BackStackOp();
        }
        animations.enterAnim = enter;
        animations.exitAnim = exit;
        animations.popEnterAnim = popEnter;
        animations.popExitAnim = popExit;
    }

    private void sync() {
        f = arguments = getArguments();
        A = removing = isRemoving = finishing = isRemoving();
        l = detached = paused = isDetached();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sync();
        z(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sync();
        View view = B(inflater, container);
        return view != null ? view : onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sync();
        N(view);
        onViewCreated(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        sync();
        L();
    }

    @Override
    public void onResume() {
        super.onResume();
        sync();
        J();
    }

    @Override
    public void onPause() {
        super.onPause();
        sync();
        I();
    }

    @Override
    public void onStop() {
        super.onStop();
        sync();
        M();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sync();
        D();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sync();
        C();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        sync();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        A(menu, inflater);
    }

    /** Returns false so the item still reaches the other fragments, as Fragment's own does. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        H(item);
        onOptionsItemClicked(item);
        return false;
    }

    /** The view lifecycle owner, as the holder the screens read its lifecycle from. */
    @Override
    public ViewLifecycleHolder getViewLifecycleOwner() {
        LifecycleOwner owner = super.getViewLifecycleOwner();
        if (viewLifecycleHolder == null || viewLifecycleHolder.owner != owner) {
            viewLifecycleHolder = new ViewLifecycleHolder(owner);
        }
        return viewLifecycleHolder;
    }

    // Names the screens override.

    public void z(Bundle savedInstanceState) {
    }

    public View B(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void N(View view) {
    }

    public void onViewCreated(View view) {
    }

    public void L() {
    }

    public void J() {
    }

    public void I() {
    }

    public void M() {
    }

    public void D() {
    }

    public void C() {
    }

    public void A(Menu menu, MenuInflater inflater) {
    }

    public void H(MenuItem item) {
    }

    public void onOptionsItemClicked(MenuItem item) {
    }

    // Names the screens call.

    public final FragmentActivity Q() {
        return requireActivity();
    }

    public final FragmentActivity requireHostActivity() {
        return requireActivity();
    }

    public final Context R() {
        return requireContext();
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    public final Context i() {
        return getContext();
    }

    public final android.content.res.Resources n() {
        return getResources();
    }

    public final android.content.res.Resources requireResources() {
        return getResources();
    }

    public final LayoutInflater j() {
        return getLayoutInflater();
    }

    public final String o(int resId) {
        return getString(resId);
    }

    public final ViewLifecycleHolder p() {
        return getViewLifecycleOwner();
    }

    public final void V() {
        setHasOptionsMenu(true);
    }

    public final void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    public final boolean s() {
        return isAdded();
    }

    public final boolean isReady() {
        return isAdded();
    }

    public final boolean v() {
        return isVisible();
    }

    public final boolean isAttached() {
        return isVisible();
    }
}
