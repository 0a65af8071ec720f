/*
 * Adapts a list for a spinner-style widget by keeping its own copy of the items and passing each
 * row's view and item to an ItemBinder, for both the closed view and the drop-down. Drop-down rows
 * also get a background that highlights the selected position. setItems and setSelectedPosition
 * change that state and then call notifyDataSetChanged so the widget redraws.
 */
package com.prilero.app.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ✅ Adapter عمومی برای BaseAdapter با ItemBinder دلخواه
 */
public class PublicSpinnerAdapter<T> extends BaseAdapter {

    /**
     * The caller's list is copied in by the constructor and setItems, so later changes to it show
     * only after setItems.
     */
    private final List<T> items = new ArrayList<>();
    private final Context context;
    private final int layoutId;
    private final ItemBinder<T> binder;

    /**
     * -1 means no drop-down row is highlighted.
     */
    private int selectedPosition = -1;

    /**
     * سازنده عمومی
     */
    public PublicSpinnerAdapter(Context context, List<T> items, int layoutId, ItemBinder<T> binder) {
        this.context = context;
        this.layoutId = layoutId;
        this.binder = binder;
        if (items != null) this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return (position >= 0 && position < items.size()) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent, true);
    }

    private View createView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }

        T item = getItem(position);
        // A null item, whether out of range or a null element, leaves the view unbound, so a
        // recycled row keeps its old content.
        if (item == null) return convertView;

        if (isDropDown) {
            // Both branches set the background because convertView may be a recycled row that was
            // highlighted before.
            if (position == selectedPosition) {
                convertView.setBackgroundColor(PrileroThemeUtils.iconColor);
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
        }

        // بایند دلخواه داده‌ها با view
        binder.bind(convertView, item, position);

        return convertView;
    }

    public void setSelectedPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selectedPosition = position;
        } else {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) items.addAll(newItems);
        // Shrinking below the selection clears it: selection 4 with a new list of 3 items becomes
        // -1.
        if (selectedPosition >= items.size()) selectedPosition = -1;
        notifyDataSetChanged();
    }
}
