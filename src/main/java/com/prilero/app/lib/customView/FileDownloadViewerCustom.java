/*
 * Shows a list of downloadable files as a vertical layout holding one ExpandableRecycler. Each row
 * wraps a FileMultipleViewCustom built from a VmFileItem. The public flags, currentPos and
 * backItemRes are read when setMultipleFiles or a row bind runs, so they must be set beforehand.
 * Delete and cancel events from each file view go to the matching callbacks, and tick taps go to
 * the multiple-select listener. deleteItemView finds a row's file view by the item id given to it
 * at bind time and removes it after a delayed animation.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.helpers.FullyExpandedLinearLayoutManager;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.fileViewer.IMultipleSelectListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.FileManagerService;

import java.util.List;

public class FileDownloadViewerCustom extends LinearLayout {

    private Context context;
    /**
     * When false, rows get a null downloader instead of the shared one.
     */
    public boolean isShowDownloadBtn = true;
    public boolean isShowMultipleSelect;
    public boolean isShowDeleteBtn;
    /**
     * The list scrolls smoothly to this adapter position once the files are set.
     */
    public int currentPos = 0;
    public int backItemRes = 0;
    /**
     * A single instance, shared by every row that shows a download button.
     */
    DownloadManagerService downloader;
    public ICallbackResult onCancelFileClick;
    public ICallbackResult onDeleteFilePickerClick;
    public IMultipleSelectListener multipleSelectListener;

    public FileDownloadViewerCustom(Context context) {
        super(context);
        init(context);
    }

    public FileDownloadViewerCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public FileDownloadViewerCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context contex) {
        this.context = contex;

        setOrientation(VERTICAL);
        setNestedScrollingEnabled(false);
        downloader = new DownloadManagerService(context);
    }

    /**
     * All children are removed first, so each call replaces the previous list and its recycler.
     */
    public void setMultipleFiles(List<VmFileItem> fileItems) {
        removeAllViews();

        ExpandableRecycler recycler = new ExpandableRecycler(context);
        recycler.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recycler.setLayoutManager(new FullyExpandedLinearLayoutManager(context));
        addView(recycler);

        PublicPagingAdapter<VmFileItem> adapter = new PublicPagingAdapter<>(fileItems, R.layout.custom_simple_file_viewer_item, new ItemBinder<VmFileItem>() {
            @Override
            public void bind(View view, VmFileItem item, int position) {
                LinearLayout parent = view.findViewById(R.id.file_viewer_item_parent);
                ConstraintLayout tickParent = view.findViewById(R.id.file_viewer_item_tick_layout);
                ImageView tick = view.findViewById(R.id.file_viewer_item_tick);

                String fileType = FileManagerService.getFileTypeStringFromUrl(item.url);
                // A new file view is built on every bind; the delete flag and backItemRes are read
                // at this moment.
                FileMultipleViewCustom customView = new FileMultipleViewCustom(context, item, fileType, isShowDownloadBtn ? downloader : null, isShowDeleteBtn, backItemRes, item.playerType);
                // The item id becomes the view id so that deleteItemView can find it. If two items
                // share an id, findViewById returns only the first match.
                customView.setId(item.id);
                // The outer callback is read when the event fires, so it can be set after binding.
                customView.setOnDeleteItem(new ICallbackResult() {
                    @Override
                    public void onResult(Boolean isSuccess, Object data) {
                        if (onDeleteFilePickerClick != null)
                            onDeleteFilePickerClick.onResult(isSuccess, data);
                    }
                });

                customView.setOnCancel(new ICallbackResult() {
                    @Override
                    public void onResult(Boolean isSuccess, Object data) {
                        if (onCancelFileClick != null)
                            onCancelFileClick.onResult(isSuccess, data);
                    }
                });


                // The bound view is reused, so file views from a previous bind are removed before
                // the new child is added.
                for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                    if (parent.getChildAt(i) instanceof FileMultipleViewCustom)
                        parent.removeViewAt(i);
                }
                parent.addView(customView);

                // The tick area is made visible only when multiple select is on.
                if (isShowMultipleSelect) tickParent.setVisibility(VISIBLE);

                // Reports the tick view and the position captured at this bind.
                tickParent.setOnClickListener(v -> {
                    if (multipleSelectListener != null)
                        multipleSelectListener.onSelect(tick, position);
                });

                // When binding happens during a layout pass, turning off scrolling is posted so it
                // runs afterwards. ExpandableRecycler then measures against its height cap.
                if (recycler.isComputingLayout()) {
                    recycler.post(() -> recycler.setScrollingEnabled(false));
                }
            }
        }, recycler, null, fileItems.size());

        adapter.noShowEmptyAnimation();

        recycler.setAdapter(adapter);
        // This goes through ExpandableRecycler's override, so its stored nested-scroll flag is
        // also set to false.
        recycler.setNestedScrollingEnabled(false);
        recycler.smoothScrollToPosition(currentPos);
    }

    public void setOnMultipleSelectListener(IMultipleSelectListener listener) {
        multipleSelectListener = listener;
    }

    /**
     * A null callback is ignored and the previous one is kept.
     */
    public void setOnDeleteItemListener(ICallbackResult callback) {
        if (callback != null)
            this.onDeleteFilePickerClick = callback;
    }

    public void setOnCancelItemListener(ICallbackResult callback) {
        if (callback != null)
            this.onCancelFileClick = callback;
    }

    /**
     * Does nothing if no view has this id or it has no parent. Otherwise the view starts its hide
     * animation and is removed from its container 1000 ms later on the main thread.
     */
    public void deleteItemView(int id) {
        View view = findViewById(id);
        if (view != null) {
            ViewGroup container = (ViewGroup) view.getParent();
            if (container != null) {
                AnimationService.hideViewWithAnimation(view);
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        container.removeView(view), 1000);
            }
        }
    }
}
