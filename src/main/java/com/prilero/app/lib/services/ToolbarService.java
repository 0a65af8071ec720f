/*
 * Wires up a screen's toolbar view: a constructor stores the host activity weakly, fills in a
 * missing icon or title from the dashboard item whose activity class matches, and then initToolbar
 * binds the child views and click handlers. A shared NetworkMonitorService listener keeps the
 * signal icon current, and tapping that icon shows a balloon with connection details. showEvents
 * can download an archive, unpack its first file and swap the title for an image or a looping
 * Lottie animation, with the app-name text as fallback. release must come last: it detaches
 * listeners and nulls every view reference, so pending callbacks see null and do nothing.
 */
package com.prilero.app.lib.services;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.dto.common.downloadService.VmDownloadRequest;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.IDownloadService;
import com.prilero.app.lib.utilities.Utils;
import com.liulishuo.okdownload.DownloadTask;
import com.skydoves.balloon.IconGravity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

public class ToolbarService {

    public ImageView editContent, back, iconUser, signal;
    public ImageView iconToolbar;
    public TextView toolbarTitle, editContentBadge, editContentWord;
    /**
     * Both callbacks are invoked with (true, null) when editContent or iconUser is tapped; if they
     * are left null, the tap does nothing.
     */
    public ICallbackResult callbackResult, callbackUser;
    String title;
    /**
     * A WeakReference does not keep the activity alive, so every use goes through activity.get()
     * and may see null once the activity has been collected or release has run.
     */
    private WeakReference<Activity> activity;
    public View toolbar;
    /**
     * A value of 0 means "no toolbar icon", and fillIconAndTitleFromDashboardItemList may then
     * take the icon from a dashboard item.
     */
    int icon;
    /**
     * A nonzero value turns the back button into an exit-account button with its own image, label
     * and confirmation dialog.
     */
    int actionIcon;
    boolean isShowChangeUser;
    public ConstraintLayout editContentLayout;
    public Space space;
    /**
     * Kept as a field so that release can pass the same listener instance to
     * removeOnNetworkChangeListener.
     */
    NetworkMonitorService.OnNetworkChangeListener networkListener;
    private NetworkMonitorService networkMonitorService;


    /**
     * The fill step must run before initToolbar, because initToolbar reads icon and calls
     * title.isEmpty(), and the fill step turns a null title into "".
     */
    public ToolbarService(Activity activity, View toolbar, int actionIcon, int icon, String title) {
        this.activity = new WeakReference<>(activity);
        this.toolbar = toolbar;
        this.actionIcon = actionIcon;
        this.icon = icon;
        this.title = title;
        fillIconAndTitleFromDashboardItemList();
        initToolbar();
    }

    public ToolbarService(Activity activity, View toolbar, int actionIcon, int icon, String title, boolean isShowChangeUser) {
        this.activity = new WeakReference<>(activity);
        this.toolbar = toolbar;
        this.actionIcon = actionIcon;
        this.icon = icon;
        this.title = title;
        this.isShowChangeUser = isShowChangeUser;
        fillIconAndTitleFromDashboardItemList();
        initToolbar();
    }
    /**
     * showEvents runs only after initToolbar, because its callback needs toolbarTitle and the
     * toolbar's title layout to be bound.
     */
    public ToolbarService(Activity activity, View toolbar, int actionIcon, int icon, String title, boolean isShowChangeUser,boolean showEventsOnStart) {
        this.activity = new WeakReference<>(activity);
        this.toolbar = toolbar;
        this.actionIcon = actionIcon;
        this.icon = icon;
        this.title = title;
        this.isShowChangeUser = isShowChangeUser;
        fillIconAndTitleFromDashboardItemList();
        initToolbar();
        if (showEventsOnStart)
            showEvents();
    }

    public void initToolbar() {
        editContent = toolbar.findViewById(R.id.editContent);
        back = toolbar.findViewById(R.id.back);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        iconToolbar = toolbar.findViewById(R.id.iconToolbar);
        iconUser = toolbar.findViewById(R.id.icon_user);
        editContentBadge = toolbar.findViewById(R.id.editContent_badge);
        editContentWord = toolbar.findViewById(R.id.editContent_word);
        editContentLayout = toolbar.findViewById(R.id.editContent_layout);
        space = toolbar.findViewById(R.id.toolbar_space);
        signal = toolbar.findViewById(R.id.signal);
        // The listener ignores the value it is given and reads the current signal again; calling
        // getStrength updates the signal icon as a side effect, and the returned label is
        // discarded.
        networkListener = signalStrength -> getStrength(networkMonitorService.getCurrentSignal());

        if (networkMonitorService != null)
            networkMonitorService.removeOnNetworkChangeListener(networkListener);

        // The service comes from getInstance, so the listener added here stays registered until
        // release removes it.
        networkMonitorService = NetworkMonitorService.getInstance(activity.get());
        networkMonitorService.addOnNetworkChangeListener(networkListener);
        signal.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            // The strength label is wrapped between two string resources; getStrength also
            // refreshes the icon, so a tap brings the icon up to date.
            String strength = toolbar.getContext().getString(R.string.network_monitor_strength_p1)
                    + getStrength(networkMonitorService.getCurrentSignal())
                    + toolbar.getContext().getString(R.string.network_monitor_strength_p2);
            String latency = String.valueOf(networkMonitorService.getLastLatency());
            String network = networkMonitorService.getConnectionTypeDescription();
            String message;
            // A connected state gets a multi-line message joined with the br_html resource, while
            // a disconnected state gets only the single disconnected string.
            if (networkMonitorService.getCurrentSignal() != NetworkMonitorService.SignalStrength.DISCONNECTED)
            {
                message = toolbar.getContext().getString(R.string.network_monitor_status_connected)
                        + toolbar.getContext().getString(R.string.br_html)
                        + strength + toolbar.getContext().getString(R.string.br_html)
                        + toolbar.getContext().getString(R.string.network_monitor_type_p1) + network + toolbar.getContext().getString(R.string.network_monitor_type_p2)+ toolbar.getContext().getString(R.string.br_html)
                        + toolbar.getContext().getString(R.string.network_monitor_latency_p1) + latency + toolbar.getContext().getString(R.string.network_monitor_latency_p2)
                        + ((Utils.isVPNConnected()) ? toolbar.getContext().getString(R.string.br_html) + toolbar.getContext().getString(R.string.br_html) + toolbar.getContext().getString(R.string.network_monitor_vpn) : "");
            }
            else
                message= toolbar.getContext().getString(R.string.network_monitor_status_disconnected);
            PublicService.showBalloonOnView(signal, message, DirectionTypes.DOWN, 6000, 0,0, IconGravity.BOTTOM);
        }));


        // With a nonzero actionIcon the back button shows that image and the exit label, and
        // tapping it asks for logout; with 0 it shows the white back arrow and finishes the
        // activity.
        if (actionIcon != 0) {
            back.setImageResource(actionIcon);
            ((TextView) toolbar.findViewById(R.id.back_word)).setText(R.string.exit);
        } else
            back.setImageResource(R.drawable.icon_back_white);

        // When icon is 0, iconToolbar keeps whatever visibility the layout gives it; a nonzero
        // icon is shown tinted white.
        if (icon != 0) {
            iconToolbar.setVisibility(View.VISIBLE);
            PublicService.setColorVector(iconToolbar, icon, Color.WHITE);
        }
        // An empty title leaves the layout's own text in toolbarTitle.
        if (!title.isEmpty())
            toolbarTitle.setText(title);
        // The user-switch icon and its label are shown only when the constructor was given
        // isShowChangeUser; the click handler is attached either way.
        if (isShowChangeUser) {
            PublicService.setColorVector(iconUser, R.drawable.icon_users_select_primary, Color.WHITE);
            iconUser.setVisibility(View.VISIBLE);
            toolbar.findViewById(R.id.icon_user_word).setVisibility(View.VISIBLE);
        }

        iconUser.setOnClickListener(new DebounceClickListenerHelpers((view) -> {
            if (callbackUser != null) {
                callbackUser.onResult(true, null);
            }
        }));
        editContent.setOnClickListener(new DebounceClickListenerHelpers((view) -> {
            if (callbackResult != null) {
                callbackResult.onResult(true, null);
            }
        }));
        back.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (actionIcon != 0) {
                AlertDialogService.alertYesNo(toolbar.getContext(), toolbar.getContext().getString(R.string.exit_account), toolbar.getContext().getString(R.string.sure_to_exit_account), new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean isAccept, Object data) {
                        // The dialog can be confirmed after the activity has gone away, so the
                        // host is checked with isActivityValid before it vibrates and calls
                        // userLogout; the cast assumes the host is a BaseActivity.
                        BaseActivity activity_ = (BaseActivity) activity.get();
                        if (PublicService.isActivityValid(activity_)) {
                            VibrationService.vibrateSingle(activity_.context);
                            activity_.http.userLogout(activity_.context);
                        }
                    }

                    @Override
                    public void onCancel(Boolean isAccept, Object data) {

                    }
                });
            }
            else
                activity.get().finish();
        }));
    }

    /**
     * Maps a signal level to an icon and a localized label; for example, POOR sets
     * icon_signal_poor and returns R.string.poor, while DISCONNECTED and any unlisted value fall
     * to the default, giving the disconnected icon and the "bad" label.
     */
    private String getStrength(NetworkMonitorService.SignalStrength signalStrength) {
        switch (signalStrength) {
            case EXCELLENT:
                signal.setImageResource(R.drawable.icon_signal_excellent);
                return toolbar.getContext().getString(R.string.excellent);
            case GOOD:
                signal.setImageResource(R.drawable.icon_signal_good);
                return toolbar.getContext().getString(R.string.good);
            case FAIR:
                signal.setImageResource(R.drawable.icon_signal_fair);
                return toolbar.getContext().getString(R.string.fair);
            case POOR:
                signal.setImageResource(R.drawable.icon_signal_poor);
                return toolbar.getContext().getString(R.string.poor);
            case DISCONNECTED:
            default:
                signal.setImageResource(R.drawable.icon_signal_disconnected);
                return toolbar.getContext().getString(R.string.bad);
        }
    }

    /**
     * badge must not be null, since comparing the Integer with 0 unboxes it; 0 hides the badge and
     * 3 shows the text "3".
     */
    public void setEditContentBadge(Integer badge) {
        if (badge == 0)
            editContentBadge.setVisibility(View.GONE);
        else {
            editContentBadge.setVisibility(View.VISIBLE);
            editContentBadge.setText(String.valueOf(badge));
        }
    }

    public void appNameSetFont() {
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.get().getResources().getDimension(R.dimen.general_text_size_25sp));
        Typeface typeface = ResourcesCompat.getFont(activity.get(), R.font.beirut);
        toolbarTitle.setTypeface(typeface);
    }


    /**
     * Fills only the parts that are missing, from the first dashboard item whose activity class is
     * exactly the host's class (compared with ==, so a subclass does not match); for example, with
     * icon 0 and title "Settings" only the icon is copied.
     */
    public void fillIconAndTitleFromDashboardItemList() {
        if (activity == null)
            return;
        if (title == null) {
            title = "";
        }
        // When both a positive icon and a non-empty title were given, the dashboard list is never
        // scanned.
        if (icon > 0 && !title.isEmpty()) {
            return;
        }
        if (DashboardService.dashboardItems != null && !DashboardService.dashboardItems.isEmpty()) {
            for (VmDashboardItem item : DashboardService.dashboardItems) {
                if (item != null && item.activity != null) {
                    if (item.activity == activity.get().getClass()) {
                        if (icon <= 0)
                            icon = item.icon;
                        if (title.isEmpty())
                            title = activity.get().getString(item.title);
                        return;
                    }
                }
            }
        }
    }


    /**
     * Starts a download of an events archive; when it finishes, the first file in the archive
     * replaces the toolbar title according to its extension, and any failure puts the plain
     * app-name title in its place.
     */
    public void showEvents() {
        LinearLayout linearLayout = toolbar.findViewById(R.id.title_layout_body);
        final Context context = toolbar.getContext();
        try {

            // The same margin is applied on all four sides of whichever view is injected into the
            // title layout.
            int margin = (int) context.getResources().getDimension(R.dimen.general_elevation_5dp);

            VmDownloadRequest vnDownloadRequest = new VmDownloadRequest(
                    HttpHandlerService.getServerAddress("https://downloads.example/") + "download/App/events.zip",
                    null,
                    null,
                    null,
                    false,
                    null
            );


            // Each call creates its own download manager and listener, so calling showEvents twice
            // starts two downloads.
            DownloadManagerService downloadManagerService = new DownloadManagerService(context, false);


            downloadManagerService.setDownloadProgressListener(new IDownloadService() {
                @Override
                public void onDownloadFinished(DownloadTask task, File outputFile, int blocksCount) {
                    // A null output file leaves the title as it is.
                    if (outputFile != null) {
                        BaseActivity activity_ = (BaseActivity) activity.get();
                        String oldEventsFileName = "";
                        if (PublicService.isActivityValid(activity_)) {
                            // The previous event file's path is read from storage under
                            // "eventsFileName" so the old extracted file can be deleted before the
                            // new one is unpacked.
                            oldEventsFileName = (String) activity_.storageSrv.load("eventsFileName", "", false);

                        }
                        if (!oldEventsFileName.isEmpty())
                            FileManagerService.deleteFile(new File(oldEventsFileName));
                        // toolbar is null after release, so a download that completes after
                        // release does nothing.
                        if (toolbar != null) {
                            File rootDir = FileManagerService.getSaveDir(context, FilePickerType.Document);
                            // Only the first file in the archive is used; when none can be
                            // extracted, nothing changes.
                            File eventFile = PublicService.getFirstFileFromZip(outputFile.getPath(), rootDir.getAbsolutePath());
                            if (eventFile != null) {
                                // View.postDelayed runs the block on the UI thread about 50 ms
                                // later, which is needed because it changes views.
                                toolbar.postDelayed(() -> {
                                    BaseActivity baseActivity = (BaseActivity) activity.get();
                                    if (PublicService.isActivityValid(baseActivity))
                                        baseActivity.storageSrv.store(eventFile.getAbsolutePath(), "eventsFileName");
                                    String ext = FileManagerService.getFileExtension(eventFile.getPath());
                                    if (toolbarTitle != null) {
                                        // The view type is chosen by substring match on the
                                        // extension: "banner.png" gives an ImageView, "title.json"
                                        // gives a Lottie view, and anything else restores the
                                        // app-name text.
                                        if (ext.contains("jpg") || ext.contains("png")) {
                                            Log.e("LottieEvents", "start add image view: ");
                                            try {
                                                AnimationService.hideViewWithAnimation(toolbarTitle);

                                                ImageView imageView = new ImageView(context);
                                                ViewCreatorHelpers.layoutParams(imageView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0,
                                                        margin,
                                                        margin,
                                                        margin,
                                                        margin);

                                                // The new view is added hidden and is revealed with
                                                // an animation 200 ms later, after the text title
                                                // has started hiding.
                                                imageView.setVisibility(View.GONE);
                                                Utils.loadPic(eventFile.getPath(), imageView, null);
                                                linearLayout.addView(imageView);
                                                imageView.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AnimationService.showViewWithAnimation(imageView);
                                                    }
                                                }, 200);
                                            } catch (Exception e) {
                                                Log.e("LottieEvents", "add image view error: ", e);
                                                // setDefaultAppTitle clears the whole title layout,
                                                // so a half-added image view is removed as well.
                                                setDefaultAppTitle(linearLayout, context);
                                            }
                                        } else if (ext.contains("json")) {
                                            Log.e("LottieEvents", "add lottie view start ");
                                            AnimationService.hideViewWithAnimation(toolbarTitle);

                                            final LottieAnimationView lottieAnimationView = new LottieAnimationView(context);

                                            ViewCreatorHelpers.layoutParams(lottieAnimationView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0,
                                                    margin,
                                                    margin,
                                                    margin,
                                                    margin);

                                            lottieAnimationView.setVisibility(View.GONE);
                                            try {


                                                FileInputStream fileInputStream = new FileInputStream(eventFile);

                                                lottieAnimationView.setAnimation(fileInputStream, "title.json");
                                                // INFINITE makes the animation loop for as long as
                                                // the view is shown.
                                                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                                                lottieAnimationView.playAnimation();
                                                linearLayout.addView(lottieAnimationView);
                                                lottieAnimationView.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AnimationService.showViewWithAnimation(lottieAnimationView);
                                                    }
                                                }, 200);


                                            } catch (FileNotFoundException e) {
                                                // A missing file and any other stream or parse error
                                                // both end in the app-name text.
                                                setDefaultAppTitle(linearLayout, context);
                                                Log.e("LottieEvents", "File not found: " + eventFile.getPath(), e);
                                            } catch (Exception e) {
                                                setDefaultAppTitle(linearLayout, context);
                                                Log.e("LottieEvents", "General error opening file or stream: " + e.getMessage(), e);
                                            }

                                            Log.e("LottieEvents", "add lottie view end ");
                                        } else {
                                            Log.e("LottieEvents", "add default view start: ");
                                            setDefaultAppTitle(linearLayout, context);
                                        }
                                    }
                                }, 50);
                            }
                        }
                    }
                }

                @Override
                public void onProgress(DownloadTask downloadTask, long progress, int totalLength, double speedInKb, int progressPercent) {

                }

                @Override
                public void onStart(DownloadTask downloadTask, int totalLength) {

                }


            });

            downloadManagerService.startDownload(vnDownloadRequest);
        } catch (Exception ex) {
            setDefaultAppTitle(linearLayout, context);
        }
    }

    /**
     * Removes every child of the title layout and adds a single white app-name TextView, using the
     * same size and font as appNameSetFont.
     */
    private void setDefaultAppTitle(LinearLayout linearLayout, Context context) {
        linearLayout.removeAllViews();
        TextView titleTv = new TextView(context);
        titleTv.setText(R.string.app_name);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.general_text_size_25sp));
        Typeface typeface = ResourcesCompat.getFont(context, R.font.beirut);
        titleTv.setTypeface(typeface);
        linearLayout.addView(titleTv);
    }

    public void changeBackgroundToolbar() {
        ViewCreatorHelpers.drawableBackground(toolbar, R.drawable.back_toolbar);
    }

    /**
     * Each view is cleaned up in its own try block so that one failure does not skip the rest;
     * every field is nulled afterwards, so no method except fillIconAndTitleFromDashboardItemList
     * and release should be called after this.
     */
    public void release() {
        try {if (signal != null) {signal.animate().cancel();signal.clearAnimation();signal.setOnClickListener(null);}} catch (Exception ignored) {}
        try {if (editContent != null) {editContent.setOnClickListener(null);editContent.animate().cancel();editContent.clearAnimation();}} catch (Exception ignored) {}
        try {if (back != null) {back.setOnClickListener(null);back.animate().cancel();back.clearAnimation();}} catch (Exception ignored) {}
        try {if (iconUser != null) {iconUser.setOnClickListener(null);iconUser.animate().cancel();iconUser.clearAnimation();}} catch (Exception ignored) {}
        try {if (toolbar != null) {toolbar.animate().cancel();toolbar.clearAnimation(); LinearLayout linearLayout = toolbar.findViewById(R.id.title_layout_body); if (linearLayout != null) linearLayout.removeAllViews();}} catch (Exception ignored) {}
        try {if (toolbarTitle != null) {toolbarTitle.animate().cancel();toolbarTitle.clearAnimation();}} catch (Exception ignored) {}
        try {if (editContentLayout != null) {editContentLayout.animate().cancel(); editContentLayout.clearAnimation();}} catch (Exception ignored) {}
        // Unregisters the listener from the shared monitor, which would otherwise keep calling
        // back into this toolbar.
        if (networkMonitorService != null)  networkMonitorService.removeOnNetworkChangeListener(networkListener);
        callbackResult = null;
        callbackUser = null;
        editContent = null;
        back = null;
        toolbarTitle = null;
        editContentBadge = null;
        iconToolbar = null;
        signal = null;
        iconUser = null;
        editContentLayout = null;
        space = null;
        toolbar = null;
        // The reference is replaced with an empty one rather than set to null, so later
        // activity.get() calls return null instead of throwing.
        if (activity != null) {activity.clear();activity = new WeakReference<>(null);}
    }
}
