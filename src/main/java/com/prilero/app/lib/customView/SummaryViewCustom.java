/*
 * Builds a screen header from a view model. init inflates the layout once and gathers the three
 * item slots into parallel arrays. setViewModel then fills the first slots from the model's items
 * and hides the others. The search button's click is debounced and goes to whichever listener is
 * set when the click happens. setViewModel starts a shimmer over the shown item texts, held in the
 * shimmer field until stopSummaryShimmer or the next setViewModel call ends it.
 */
package com.prilero.app.lib.customView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilero.app.databinding.CustomViewSummaryBinding;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.ShimmerViewService;

import java.util.Arrays;

/**
 * Screen header with an image, up to three items (icon and text) and an optional search button.
 * Items are numbered from 1 in setTextItem, in the order of VmSummaryView.items.
 */
public class SummaryViewCustom extends LinearLayout {

    CustomViewSummaryBinding binding;
    /**
     * The three arrays are parallel: index i in each holds the layout, icon and title of the same
     * item slot, in the order A, B, C.
     */
    LinearLayout[] itemLayouts;
    ImageView[] itemIcons;
    TextViewLm[] itemTitles;
    public View space;

    ISearchClickListener searchClickListener;
    ShimmerViewService shimmer;

    public SummaryViewCustom(Context context) {
        super(context);
        init(context);
    }

    public SummaryViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SummaryViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = CustomViewSummaryBinding.inflate(LayoutInflater.from(context), this, true);
        itemLayouts = new LinearLayout[]{binding.customSummaryItemALy, binding.customSummaryItemBLy, binding.customSummaryItemCLy};
        itemIcons = new ImageView[]{binding.customSummaryItemAIcon, binding.customSummaryItemBIcon, binding.customSummaryItemCIcon};
        itemTitles = new TextViewLm[]{binding.customSummaryItemATitle, binding.customSummaryItemBTitle, binding.customSummaryItemCTitle};
        space = binding.customSummarySearchSpace;

        // The listener is read at click time, so it may be set before or after setViewModel.
        binding.customSummarySearchIconLy.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (searchClickListener != null)
                searchClickListener.onClick();
        }));
        // The button stays hidden until a model with has_icon set to true shows it.
        binding.customSummarySearchIconLy.setVisibility(GONE);
    }

    /**
     * Items past the third are not shown. With has_shimmer the item texts shimmer until
     * stopSummaryShimmer.
     */
    public void setViewModel(VmSummaryView vm) {
        if (vm.image_id != null) {
            binding.customSummaryImage.setImageResource(vm.image_id);
            binding.customSummaryImageLayout.setVisibility(VISIBLE);
        } else {
            binding.customSummaryImageLayout.setVisibility(GONE);
        }

        // A null has_icon counts as false, since unboxing it directly would throw.
        boolean hasIcon = vm.has_icon != null && vm.has_icon;
        binding.customSummarySearchIconLy.setVisibility(hasIcon ? VISIBLE : GONE);
        if (hasIcon && vm.icon_id != null)
            binding.customSummarySearchIcon.setImageResource(vm.icon_id);

        // Example: five items give a count of 3, so the fourth and fifth are dropped. A null list
        // gives 0 and hides the whole item row.
        int count = vm.items == null ? 0 : Math.min(vm.items.size(), itemLayouts.length);
        binding.customSummaryItemLayout.setVisibility(count > 0 ? VISIBLE : GONE);
        for (int i = 0; i < itemLayouts.length; i++) {
            if (i >= count) {
                itemLayouts[i].setVisibility(GONE);
                continue;
            }
            VmSummaryItem item = vm.items.get(i);
            itemLayouts[i].setVisibility(VISIBLE);
            itemTitles[i].setText(item.item_text);
            // Without max_lines, a limit set by an earlier model stays on the title, because
            // nothing here resets it.
            if (vm.max_lines != null) {
                itemTitles[i].setMaxLines(vm.max_lines);
                itemTitles[i].setEllipsize(TextUtils.TruncateAt.END);
            }
            if (item.item_icon_id != null) {
                itemIcons[i].setImageResource(item.item_icon_id);
                itemIcons[i].setVisibility(VISIBLE);
            } else {
                itemIcons[i].setVisibility(GONE);
            }
        }

        // Any shimmer from an earlier model is stopped first, so no more than one runs at a time.
        stopSummaryShimmer();
        Activity activity = findActivity(getContext());
        // Only the first count titles are passed, so hidden slots never shimmer. With no Activity
        // found, the shimmer is skipped.
        if (vm.has_shimmer != null && vm.has_shimmer && count > 0 && activity != null)
            shimmer = new ShimmerViewService(activity, Arrays.copyOf(itemTitles, count, View[].class));
    }

    /**
     * index is 1-based; an index with no item is ignored.
     */
    public void setTextItem(int index, String text) {
        // Example: index 3 writes the third title, while 0 or 4 returns at once. An index from 1
        // to 3 that is past the item count still writes into a hidden title.
        if (index < 1 || index > itemTitles.length)
            return;
        itemTitles[index - 1].setText(text);
    }

    public void stopSummaryShimmer() {
        if (shimmer != null) {
            shimmer.stop();
            shimmer = null;
        }
    }

    public void setOnSearchClickListener(ISearchClickListener listener) {
        searchClickListener = listener;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        // Unwraps ContextWrapper layers, such as a themed wrapper around an Activity, until an
        // Activity is found. A context that is not a wrapper yields null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
