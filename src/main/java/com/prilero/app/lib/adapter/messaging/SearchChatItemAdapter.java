/*
 * Backs a chat search list by binding VmHomeItem rows from a filtered view of the full list, which
 * a Filter narrows by case-insensitive title match. The full list and the filtered list start as
 * the same reference. updateItems resets both lists, while publishResults replaces only the
 * filtered one. Whenever the filtered list is null or empty, the adapter reports one placeholder
 * row instead of chat rows. Profile images load asynchronously and reach their row only if the URL
 * stored as the view tag still matches.
 */
package com.prilero.app.lib.adapter.messaging;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchChatItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private static final int VIEW_TYPE_ITEM = 0;

    private static final int VIEW_TYPE_EMPTY = 1;

    /**
     * list is the source the filter searches; filteredList is what gets displayed and may be the
     * very same object as list.
     */
    private List<VmHomeItem> list, filteredList;

    private final OnChatClickListener listener;

    /**
     * Optional; after each filter result is published, it receives the number of matching items.
     */
    private OnFilterFinishedListener filterFinishedListener;

    public void setOnFilterFinishedListener(OnFilterFinishedListener listener) {
        this.filterFinishedListener = listener;
    }

    public SearchChatItemAdapter(List<VmHomeItem> l, OnChatClickListener listener) {
        this.list = l;
        this.filteredList = l;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: an empty filtered list yields a count of 1, so position 0
        // becomes the placeholder type.
        if (filteredList == null || filteredList.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return filteredList == null || filteredList.isEmpty() ? 1 : filteredList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_home_item, parent, false);
            return new ChatViewHolder(myView);
        }
        View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_no_item_in_list, parent, false);
        return new EmptyViewHolder(emptyView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Because view type and count agree, a ChatViewHolder is only bound when filteredList has
        // items, so position is within range.
        if(holder instanceof ChatViewHolder && filteredList != null && !filteredList.isEmpty()) {
            VmHomeItem item = filteredList.get(position);

            ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
            chatViewHolder.title.setText(item.title);
            chatViewHolder.lastMessage.setText(item.last_message);
            chatViewHolder.itemView.setOnClickListener(view -> this.listener.onChatClick(item));

            // The URL is stored on the view before loading starts so the callback can detect a row
            // rebound to a different item.
            chatViewHolder.imageProfile.setTag(item.image_url);
            String image_url = item.image_url;
            // image_url is captured per bind; a null request is ignored, otherwise it is treated
            // as a Drawable and cropped to a circle.
            Utils.loadPic(item.image_url, chatViewHolder.imageProfile, (url, request) -> {
                if (request != null) {
                    // Only apply the image if the view has not been rebound to another item meanwhile
                    Object tag = chatViewHolder.imageProfile.getTag();
                    if(tag != null && tag.equals(image_url)) {
                        Bitmap bitmap = PublicService.getCircularBitmap((Drawable) request);
                        chatViewHolder.imageProfile.setImageBitmap(bitmap);
                    }
                }
            });
        } else if(holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            // The scale animation runs every time the placeholder row is bound.
            AnimationService.scaleAnimateView(emptyViewHolder.parent);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ChatViewHolder) {
            ChatViewHolder chatHolder = (ChatViewHolder) holder;
            // Clearing the tag makes any load still pending for this holder fail the tag check, so
            // a stale image is never applied.
            chatHolder.imageProfile.setTag(null);
        }
        super.onViewRecycled(holder);
    }

    /**
     * A null list becomes empty, which shows the placeholder. Any active query is not reapplied,
     * so every item shows until filtering runs again.
     */
    public void updateItems(List<VmHomeItem> newList) {
        if (newList == null) newList = new ArrayList<>();
        this.list = newList;
        this.filteredList = newList;
        notifyDataSetChanged();
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView title, lastMessage;
        ImageView imageProfile;
        public ChatViewHolder(@NonNull View item) {
            super(item);

            title = item.findViewById(R.id.text_name);
            lastMessage = item.findViewById(R.id.text_last_message);
            imageProfile = item.findViewById(R.id.image_profile);
        }
    }


    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout parent;
        public EmptyViewHolder(@NonNull View item) {
            super(item);

            parent = item.findViewById(R.id.parent);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<VmHomeItem> result = new ArrayList<>();

                // A blank query gives an empty result and the placeholder, not the full list. For
                // example, " Ann " becomes "ann" and matches a title "Joanna".
                String rawQuery = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);

                if (!rawQuery.isEmpty()) {
                    // Filter runs performFiltering on a worker thread, reading list as it stands
                    // at that moment.
                    for(VmHomeItem item: list){
                        String name = item.title == null ? "" : item.title.toLowerCase(Locale.ROOT);

                        if(name.contains(rawQuery)) {
                            result.add(item);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                filterResults.count = result.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls publishResults on the main thread; missing values become an empty
                // list so the placeholder appears.
                filteredList = (results == null || results.values == null) ? new ArrayList<>() : (List<VmHomeItem>) results.values;

                notifyDataSetChanged();
                if (filterFinishedListener != null) {
                    // filteredList is non-null after the assignment above, so this is simply the
                    // match count, 0 when nothing matched.
                    int resultCount = filteredList == null ? 0 : filteredList.size();
                    filterFinishedListener.onFilterFinished(resultCount);
                }
            }
        };
    }


    public interface OnChatClickListener {
        void onChatClick(VmHomeItem model);
    }

    public interface OnFilterFinishedListener {
        void onFilterFinished(int resultCount);
    }

}
