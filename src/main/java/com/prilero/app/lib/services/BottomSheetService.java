/*
 * Shows a bottom sheet dialog fragment whose content layout is the resource id handed to
 * newInstance. onCreateView inflates that layout under the app's current theme, stores it as
 * customView, and then calls callbackResult, which fills in views and listeners through
 * getCustomView. If no callbackResult is set first, the sheet dismisses itself. File picking uses
 * a GetContent launcher, registered here unless one was supplied, and it forwards non-null uris to
 * pickFileCallback. Every dismissal ends in onClosedCallback.
 */
package com.prilero.app.lib.services;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prilero.app.R;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class BottomSheetService extends BottomSheetDialogFragment {
    /**
     * Argument key for the layout id. onCreateView reads it from getArguments(), so the fragment
     * must carry these arguments, as newInstance sets them.
     */
    public static final String EXTRA_RESOURCE = "resourceId";
    /**
     * Defaults to true, so onCreateView calls fullScreen unless a caller clears this first.
     */
    public boolean isFullScreen = true;
    /**
     * Must be set before the view is created; it is invoked with (true, null) once per
     * onCreateView, and when it is null the sheet dismisses itself.
     */
    public ICallbackResult callbackResult;
    public ICallbackResult pickFileCallback;
    /**
     * Invoked with (true, null) from onDismiss after the base dismissal has run.
     */
    public ICallbackResult onClosedCallback;
    /**
     * Null until onCreateView inflates the layout; getCustomView returns it.
     */
    View customView;
    private ActivityResultLauncher<String> pickFileLauncher;

    public static BottomSheetService newInstance(@LayoutRes int resourceId) {//for starting this fragment from a click or anything. only make this fragment by this.
        BottomSheetService fragment = new BottomSheetService();
        Bundle args = new Bundle(1);
        args.putInt(EXTRA_RESOURCE, resourceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A launcher set before onCreateView replaces the built-in one, and this class does not route
     * its results to pickFileCallback.
     */
    public void setPickFileLauncher(ActivityResultLauncher<String> pickFileLauncher) {//launcher used to pick a file
        this.pickFileLauncher = pickFileLauncher;
    }

    public ActivityResultLauncher<String> getPickFileLauncher() {
        return pickFileLauncher;
    }

    public void setPickFileCallback(ICallbackResult pickFileCallback) {//receives the picked file's uri
        this.pickFileCallback = pickFileCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wrapping the activity in the current theme makes the inflated layout resolve theme
        // attributes against the app's selected theme, not the dialog's own style.
        int resTheme = PrileroThemeUtils.getCurrentThemeResource(getContext());
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), resTheme);
        int resourceId = getArguments().getInt(EXTRA_RESOURCE);
        customView = inflater.cloneInContext(contextThemeWrapper).inflate(resourceId, container, false);
        // The GetContent launcher takes a MIME type string when launched and returns the picked
        // content uri.
        if (pickFileLauncher == null) {
            pickFileLauncher = registerForActivityResult(
                    new ActivityResultContracts.GetContent(),
                    uri -> {
                        // A cancelled pick delivers null, which is ignored.
                        if (uri != null) {
                            if (pickFileCallback != null) {
                                pickFileCallback.onResult(true, uri);
                            }
                        }
                    });
        }
        // customView is already assigned here, so the callback can reach the layout through
        // getCustomView.
        if (callbackResult != null) {
            PublicService.addTrackActivity(callbackResult.getClass().getName());
            callbackResult.onResult(true, null);//the callback sets up the views and listeners of this dialog
        } else {
            dismiss();
        }
        if (isFullScreen) {
            fullScreen();
        }
        return customView;
    }

    /**
     * Sets the root view to MATCH_PARENT height and expands the sheet's behaviour. Each step is
     * skipped when the view or dialog does not exist yet.
     */
    public void fullScreen() {
        View v = getView();
        if (v != null) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            v.setLayoutParams(params);
        }
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        if (d != null) {
            d.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    public View getCustomView() {//return setup view for bottomsheet.
        return customView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs for every dismissal path, including dismiss, dismissAllowingStateLoss and
     * safeDismissDialog.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onClosedCallback != null) {
            onClosedCallback.onResult(true, null);
        }
    }

    public void safeDismissDialog() {
        /*
         * Dismisses the dialog without crashing: uses dismissAllowingStateLoss() once the
         * fragment manager's state is saved, and logs any error instead of throwing.
         */
        try {
            if (getDialog() == null) {
                return;
            }
            if (getParentFragmentManager().isStateSaved()) {
                dismissAllowingStateLoss();
            } else {
                dismiss();
            }
        } catch (Exception e) {
            Log.e("BottomSheetService", "error dismiss bs", e);
        }
    }
}
