package com.prilero.app.lib.adapter.messaging;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.databinding.CustomMsgHomeItemBinding;
import com.prilero.app.lib.dto.messaging.VmForwardInfo;
import com.prilero.app.lib.dto.messaging.VmForwardTarget;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.enums.MessageTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat rows of one messaging tab. A tap opens the chat; in forward mode (msgForwardId not null) a
 * tap instead marks or unmarks the chat as a forward target and reports the targets through
 * MessagingService.forwardSelectedItemListener (a single target's chat is kept as
 * MessagingService.forwardHomeItem). The adapter keeps its own copy of the rows, so the
 * caller's list and this one are changed separately.
 */
public class ChatItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VmHomeItem> items;
    private final Integer msgForwardId;
    private final VmForwardInfo forwardInfo = new VmForwardInfo();

    public ChatItemAdapter(List<VmHomeItem> items, Integer msgForwardId) {
        // A copy, so later changes to the caller's list do not reach the adapter without
        // updateItem.
        this.items = new ArrayList<>(items);
        this.msgForwardId = msgForwardId;
        // Every target in forwardInfo shares this one message id.
        forwardInfo.message_id = msgForwardId;
    }

    public void updateItem(List<VmHomeItem> items) {
        this.items = new ArrayList<>(items);
        // Forward targets are kept across a reload, even for chats that are no longer in the list.
        notifyDataSetChanged();
    }

    /**
     * A new chat goes on top.
     */
    public void addItem(VmHomeItem item) {
        // No duplicate check is made here. Adding a chat already listed shows it twice.
        items.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * Position of the chat with this id and type, or -1.
     */
    public int indexOfItem(int itemId, MessageTypes type) {
        for (int i = 0; i < items.size(); i++) {
            // Id and type together identify a chat. The same id can appear under different types.
            if (items.get(i).item_id == itemId && items.get(i).item_type == type)
                return i;
        }
        return -1;
    }

    /**
     * Position of the first chat with this id, whatever its type, or -1.
     */
    public int indexOfItemById(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).item_id == itemId)
                return i;
        }
        return -1;
    }

    public void moveItemToTop(int index) {
        // Index 0 is already on top, and an out-of-range index is ignored.
        if (index <= 0 || index >= items.size())
            return;
        items.add(0, items.remove(index));
        // Moving the row at index 3 shifts rows 0 to 2 down by one. The move alone does not
        // rebind, so the change below refreshes the moved row's content.
        notifyItemMoved(index, 0);
        notifyItemChanged(0);
    }

    public void removeItemById(int itemId, MessageTypes type) {
        int index = indexOfItem(itemId, type);
        if (index < 0)
            return;
        items.remove(index);
        // Dropped from the targets as well, so a removed chat cannot stay selected for forwarding.
        removeTarget(itemId, type);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(CustomMsgHomeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder h = (ChatViewHolder) holder;
        CustomMsgHomeItemBinding b = h.binding;
        VmHomeItem item = items.get(position);

        b.textName.setText(item.title);
        b.textLastMessage.setText(item.last_message != null ? item.last_message : "");
        b.textTime.setText(MessagingService.getLastMessageTime(item.time_ticks));

        if (item.item_type == MessageTypes.GroupMessage) {
            b.iconTitle.setImageResource(R.drawable.icon_msg_group);
            b.iconTitle.setVisibility(View.VISIBLE);
        } else if (item.item_type == MessageTypes.ChannelMessage) {
            b.iconTitle.setImageResource(R.drawable.icon_msg_channel);
            b.iconTitle.setVisibility(View.VISIBLE);
        } else {
            b.iconTitle.setVisibility(View.GONE);
        }

        if (item.not_seen_count > 0) {
            b.textUnreadCount.setText(String.valueOf(item.not_seen_count));
            b.textUnreadCount.setVisibility(View.VISIBLE);
        } else {
            b.textUnreadCount.setVisibility(View.GONE);
        }

        // The tick marks a last message the user sent.
        b.imgLastState.setVisibility(item.last_message_from_me ? View.VISIBLE : View.GONE);
        // A private chat's item_id is the other user's id.
        b.imgOnlineDot.setVisibility(item.item_type == MessageTypes.PrivateChat && MessagingService.isUserOnline(item.item_id) ? View.VISIBLE : View.GONE);
        // The tick is read from the targets on every bind, so a recycled row cannot keep another
        // chat's tick.
        b.imgSelected.setVisibility(msgForwardId != null && indexOfTarget(item.item_id, item.item_type) >= 0 ? View.VISIBLE : View.GONE);
        // Expired chats are drawn at half opacity and still respond to taps.
        b.getRoot().setAlpha(item.is_expired ? 0.5f : 1f);

        // The tag lets a late image for a previous item be dropped from a recycled row.
        String imageUrl = item.image_url;
        b.imageProfile.setTag(imageUrl);
        Utils.loadPic(imageUrl, b.imageProfile, (url, request) -> {
            Object tag = b.imageProfile.getTag();
            if (request != null && tag != null && tag.equals(imageUrl)) {
                Bitmap bitmap = PublicService.getCircularBitmap((Drawable) request);
                b.imageProfile.setImageBitmap(bitmap);
            }
        });

        // Marking targets answers every tap; opening a chat ignores a quick second tap.
        if (msgForwardId != null)
            b.getRoot().setOnClickListener(v -> toggleTarget(item, b));
        else
            b.getRoot().setOnClickListener(new DebounceClickListenerHelpers(v -> MessagingService.openChatActivity(v.getContext(), item, false)));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((ChatViewHolder) holder).binding.imageProfile.setTag(null);
        super.onViewRecycled(holder);
    }

    private void toggleTarget(VmHomeItem item, CustomMsgHomeItemBinding b) {
        int index = indexOfTarget(item.item_id, item.item_type);
        if (index >= 0) {
            forwardInfo.targets.remove(index);
        } else {
            VmForwardTarget target = new VmForwardTarget();
            target.item_id = item.item_id;
            target.item_type = item.item_type;
            forwardInfo.targets.add(target);
        }
        // index >= 0 means the chat was a target and has just been removed, so its tick is hidden.
        // Only this row is updated, with no notify.
        b.imgSelected.setVisibility(index >= 0 ? View.GONE : View.VISIBLE);
        targetsChanged();
    }

    private void removeTarget(int itemId, MessageTypes type) {
        int index = indexOfTarget(itemId, type);
        if (index < 0)
            return;
        forwardInfo.targets.remove(index);
        targetsChanged();
    }

    /**
     * Keeps the chat of a single target as MessagingService.forwardHomeItem (the chat ChatActivity
     * opens after the forward; none for several targets) and reports the targets.
     */
    private void targetsChanged() {
        // With one target found at row 4, forwardHomeItem is items.get(4). With two targets, or
        // one whose chat is no longer listed, it is null.
        int only = forwardInfo.targets.size() == 1 ? indexOfItem(forwardInfo.targets.get(0).item_id, forwardInfo.targets.get(0).item_type) : -1;
        MessagingService.forwardHomeItem = only >= 0 ? items.get(only) : null;
        if (MessagingService.forwardSelectedItemListener != null)
            MessagingService.forwardSelectedItemListener.onResult(true, forwardInfo);
    }

    private int indexOfTarget(int itemId, MessageTypes type) {
        for (int i = 0; i < forwardInfo.targets.size(); i++) {
            VmForwardTarget target = forwardInfo.targets.get(i);
            if (target.item_id == itemId && target.item_type == type)
                return i;
        }
        return -1;
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        final CustomMsgHomeItemBinding binding;

        ChatViewHolder(CustomMsgHomeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
