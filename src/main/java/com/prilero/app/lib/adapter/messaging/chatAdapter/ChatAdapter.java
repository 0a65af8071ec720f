/*
 * Turns a list of chat items into RecyclerView rows: date headers, membership-deletion rows, and
 * messages split into text, image, video, audio and generic file rows. getItemViewType picks the
 * row type from the item's class and, for messages with a file URL, from the stored file type or
 * extension. onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the
 * message to that holder. Partial binds with payloads either toggle the selection highlight or
 * drive download state through DownloadVH. The update methods change items of the current list in
 * place and then ask for a rebind of the matching row, and onViewRecycled cancels pending download
 * work before a holder is reused.
 */
package com.prilero.app.lib.adapter.messaging.chatAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.MiniPlayerCustom;
import com.prilero.app.lib.dto.messaging.VmMediaItem;
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;
import com.prilero.app.lib.dto.messaging.loadHistory.VmDateHeaderItem;
import com.prilero.app.lib.dto.messaging.loadHistory.VmDeleteMembership;
import com.prilero.app.lib.enums.ChatFileTypes;
import com.prilero.app.lib.interfaces.messaging.IChatItem;
import com.prilero.app.lib.services.messaging.MessagingService;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

public class ChatAdapter extends ListAdapter<IChatItem, RecyclerView.ViewHolder> {
    private static final int TYPE_DATE = 1;
    private static final int TYPE_TEXT = 2;
    private static final int TYPE_IMAGE = 3;
    private static final int TYPE_VIDEO = 4;
    private static final int TYPE_AUDIO = 5;
    private static final int TYPE_FILE = 6;
    private static final int DELETE_MEMBERSHIP = 7;
    private final MiniPlayerCustom miniPlayer;
    final Listener listener;
    float size40dp;
    /**
     * Weak-keyed set of bound audio holders. An entry is added in onBindViewHolder and removed in
     * onViewRecycled, and the weak keys let a discarded holder drop out without an explicit
     * remove.
     */
    private final Set<AudioVH> activeAudioHolders =
            Collections.newSetFromMap(new WeakHashMap<>());
    MessagingService msgService;

    public ChatAdapter(MiniPlayerCustom miniPlayer, MessagingService msgService, Listener listener) {
        // The diff callback from MessagingService decides which rows count as changed when a new
        // list is submitted.
        super(MessagingService.DIFF_CALLBACK);
        this.miniPlayer = miniPlayer;
        this.listener = listener;
        this.msgService = msgService;
        // getDimension returns the 40dp size already converted to pixels for the current display.
        size40dp = miniPlayer.getResources().getDimension(R.dimen.general_size_40dp);
    }

    public interface Listener {
        void onImageClick(VmChatTextItem msg);

        void onVideoClick(VmChatTextItem msg);

        void onAudioClick(VmChatTextItem msg);

        void onFileClick(VmChatTextItem msg);

        void onMessageLongPress(View rowView, VmChatTextItem msg);
    }

    @Override
    public int getItemViewType(int i) {

        // Date headers and membership-deletion items are recognised by class first; any other item
        // is cast to VmChatTextItem without a check.
        IChatItem item = getItem(i);
        if (item instanceof VmDateHeaderItem) return TYPE_DATE;
        if (item instanceof VmDeleteMembership) return DELETE_MEMBERSHIP;

        VmChatTextItem msg = (VmChatTextItem) item;
        // A message with a null or blank file_url is plain text, whatever its file_type or
        // extension says.
        if (msg.file_url == null || msg.file_url.trim().isEmpty()) return TYPE_TEXT;

        String ext = parseExt(msg.file_ex);
        String type = parseDbType(msg.file_type);

        // The stored type and the extension each suffice on their own. The extension must be the
        // whole bare suffix, because matches tests the entire string, so "mp4" matches but ".mp4"
        // does not. For example, file_type Image gives the enum name "Image", which equals "IMAGE"
        // ignoring case.
        boolean isImage = "IMAGE".equalsIgnoreCase(type) || ext.matches("jpg|jpeg|png|gif|webp|heic|heif|bmp|tif|tiff");
        boolean isVideo = "VIDEO".equalsIgnoreCase(type) || ext.matches("mp4|m4v|mov|mkv|webm|3gp|avi");
        boolean isAudio = "AUDIO".equalsIgnoreCase(type) || ext.matches("mp3|m4a|aac|ogg|wav|flac|amr|opus");

        // Checks run in the order image, video, audio. An item typed IMAGE with extension "mp3"
        // becomes TYPE_IMAGE, and extension "pdf" with no type matches none and falls to
        // TYPE_FILE.
        if (isImage) return TYPE_IMAGE;
        if (isVideo) return TYPE_VIDEO;
        if (isAudio) return TYPE_AUDIO;
        return TYPE_FILE;
    }

    /**
     * Null maps to an empty string, which never equals a type name above, so the decision then
     * rests on the extension alone.
     */
    private static String parseDbType(ChatFileTypes ext) {
        return ext == null ? "" : ext.name();
    }

    private static String parseExt(String ex) {
        // Locale.US keeps lowercasing independent of the device locale, so "JPG" reliably becomes
        // "jpg".
        return ex == null ? "" : ex.toLowerCase(Locale.US);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_DATE: {
                View view = inflater.inflate(R.layout.custom_msg_date_header, parent, false);
                return new DateVH(view);
            }
            case TYPE_TEXT: {
                View view = inflater.inflate(R.layout.custom_msg_item_text, parent, false);
                return new TextVH(view, msgService);
            }
            case TYPE_IMAGE: {
                View view = inflater.inflate(R.layout.custom_msg_item_image, parent, false);
                return new ImageVH(view, msgService);
            }
            case TYPE_VIDEO: {
                View view = inflater.inflate(R.layout.custom_msg_item_video, parent, false);
                return new VideoVH(view, msgService);
            }
            case TYPE_AUDIO: {
                View view = inflater.inflate(R.layout.custom_msg_item_audio, parent, false);
                return new AudioVH(view, msgService, miniPlayer);
            }
            case TYPE_FILE: {
                View view = inflater.inflate(R.layout.custom_msg_item_file, parent, false);
                return new FileVH(view, msgService);
            }
            case DELETE_MEMBERSHIP: {
                View view = inflater.inflate(R.layout.custom_msg_delete_membership, parent, false);
                return new DeleteMembership(view);
            }
            // An unknown view type gets the generic file row instead of failing.
            default: {
                View view = inflater.inflate(R.layout.custom_msg_item_file, parent, false);
                return new FileVH(view, msgService);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Each cancel call has its own try, so an exception in one cleanup step never skips the
        // Glide clear, the audio cleanup or the super call below.
        if (holder instanceof ImageVH) {
            ImageVH vh = (ImageVH) holder;

            try {
                ((ImageVH) holder).cancelPendingDownloadUi();
            } catch (Exception ignored) {
            }

            // Clearing the Glide target stops an in-flight load from landing on this view after it
            // is rebound to another message; the drawable and click listener are reset afterwards.
            Glide.with(vh.iv.getContext().getApplicationContext()).clear(vh.iv);
            vh.iv.setImageDrawable(null);
            vh.iv.setOnClickListener(null);
        } else if (holder instanceof VideoVH) {
            try {
                ((VideoVH) holder).cancelPendingDownloadUi();
            } catch (Exception ignored) {
            }
        } else if (holder instanceof FileVH) {
            try {
                ((FileVH) holder).cancelPendingDownloadUi();
            } catch (Exception ignored) {
            }
        }

        // Audio cleanup is tested separately from the chain above. It stops the progress updater
        // and any pending download UI, then drops the holder from the active set.
        if (holder instanceof AudioVH) {
            try {
                ((AudioVH) holder).stopProgressRunnable();
            } catch (Exception ignored) {
            }
            try {
                ((AudioVH) holder).cancelPendingDownloadUi();
            } catch (Exception ignored) {
            }
            activeAudioHolders.remove((AudioVH) holder);
        }

        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IChatItem item = getItem(position);

        // ---------- Date ----------
        if (item instanceof VmDateHeaderItem) {
            ((DateVH) holder).bind(((VmDateHeaderItem) item));
            return;
        }

        if (item instanceof VmDeleteMembership) {
            ((DeleteMembership) holder).bind();
            return;
        }
        // ---------- Message ----------
        VmChatTextItem msg = (VmChatTextItem) item;
        boolean mine = msg.from_me;

        // The view type is recomputed from the item rather than read from the holder, so each cast
        // below relies on the holder having been created for that same type.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_TEXT:
                ((TextVH) holder).bind(msg, mine);
                break;
            case TYPE_IMAGE:
                ((ImageVH) holder).bind(msg, mine, position);
                break;
            case TYPE_VIDEO:
                ((VideoVH) holder).bind(msg, mine, position);
                break;
            case TYPE_FILE:
                ((FileVH) holder).bind(msg, mine, position);
                break;
            case TYPE_AUDIO:
                AudioVH audioVH = (AudioVH) holder;
                activeAudioHolders.add(audioVH);
                // positionToMediaIndex maps an adapter position to its index in MessagingService's
                // media list; a position with no entry binds with index 0.
                Integer mi = msgService.positionToMediaIndex.get(position);
                audioVH.bind(msg, mine, position, mi == null ? 0 : mi);
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        IChatItem item = getItem(position);

        // ---------- Date ----------
        if (item instanceof VmDateHeaderItem) {
            ((DateVH) holder).bind(((VmDateHeaderItem) item));
            return;
        }

        if (item instanceof VmDeleteMembership) {
            ((DeleteMembership) holder).bind();
            return;
        }
        // ---------- Message ----------
        VmChatTextItem msg = (VmChatTextItem) item;

        // Header and membership rows above always get a full bind. A message with no payload also
        // falls back to the full bind, just as a plain change notification would.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        // Only the first payload is tested for the highlight markers, while download payloads are
        // handled by walking every payload. Several queued download updates for one row are
        // therefore applied in order.
        Object payload = payloads.get(0);

        if (MessagingService.PAYLOAD_HIGHLIGHT_ON.equals(payload)) {
            // Highlight on paints the row background with the service's highlight colour. In
            // selection mode it also switches the selection marker to the filled background and
            // its check image.
            holder.itemView.setBackgroundColor(msgService.colorHighlight);
            if (msgService.isChatActivitySelectedModel) {
                ImageView imgSelected = holder.itemView.findViewById(R.id.img_selected);
                imgSelected.setBackground(msgService.drawableSubjectLytFull);
                imgSelected.setImageDrawable(msgService.newBackground);
            }
        } else if (MessagingService.PAYLOAD_HIGHLIGHT_OFF.equals(payload)) {
            holder.itemView.setBackgroundColor(msgService.colorTransparent);
            if (msgService.isChatActivitySelectedModel) {
                ImageView imgSelected = holder.itemView.findViewById(R.id.img_selected);
                imgSelected.setBackground(msgService.drawableSubjectLyt);
                imgSelected.setImageDrawable(null);
            }
        } else if (holder instanceof DownloadVH) {
            DownloadVH sub = (DownloadVH) holder;
            for (Object p : payloads) {
                if (p.equals(progress)) sub.updateProgress(msg);
                else if (p.equals(finishDownload)) sub.uiFinishDownload(msg);
                else if (p.equals(startDownload)) sub.uiStartDownload(msg);
            }
        }
    }
    /**
     * Contract for rows that show download state. The partial bind calls uiStartDownload,
     * updateProgress or uiFinishDownload when the matching payload constant below arrives.
     */
    public interface DownloadVH {
        void uiStartDownload(VmChatTextItem item);

        void updateProgress(VmChatTextItem item);

        void uiFinishDownload(VmChatTextItem item);
    }

    /**
     * Payload markers passed as the payload argument of updateProgress and compared with equals in
     * the partial bind.
     */
    public static final String progress = "PROGRESS";
    public static final String finishDownload = "FINISH_DOWNLOAD";
    public static final String startDownload = "START_DOWNLOAD";

    public void updateItemFromMediaList(VmMediaItem item) {
        int i = 0;

        // i counts every item, so it stays equal to the adapter position given to
        // notifyItemChanged. Only the first item with a matching message id is updated.
        for (IChatItem itm : this.getCurrentList()) {
            if (itm.getType() != TYPE_IMAGE) {
                VmChatTextItem msg = (VmChatTextItem) itm;
                if (msg.getMessage_id() == item.id) {
                    // The item is changed in place and rebound without a payload, so the whole row
                    // is bound again with the new local path.
                    msg.absolutePath = item.localPath;
                    notifyItemChanged(i);
                    return;
                }
            }
            i++;
        }
    }

    public void updateProgress(int position, int pr, double remain, String payload, String absolutePath) {

        // Positions outside the list are ignored, so position 5 on a three-item list returns at
        // once. For a valid position the loop walks to that index, and nothing is updated if the
        // item there has the image type.
        if (position < 0 || position >= getItemCount()) return;
        int i = 0;

        for (IChatItem itm : this.getCurrentList()) {
            if (itm.getType() != TYPE_IMAGE) {
                VmChatTextItem msg = (VmChatTextItem) itm;
                if (i == position) {
                    msg.progress = pr;
                    // This overload always writes absolutePath, even a null or empty one.
                    msg.absolutePath = absolutePath;
                    msg.remainingMB = remain;

                    if (position >= 0 && position < getItemCount()) {
                        notifyItemChanged(position, payload);
                    }
                    return;
                }
            }
            i++;
        }
    }

    public void updateProgress(
            String id,
            int pr,
            double remain,
            String payload,
            String absolutePath
    ) {
        // A null or empty id matches nothing, so the call does nothing.
        if (id == null || id.isEmpty()) return;

        int i = 0;
        for (IChatItem itm : this.getCurrentList()) {
            if (itm.getType() != TYPE_IMAGE) {
                VmChatTextItem msg = (VmChatTextItem) itm;

                if (isSameDownloadUrl(id, msg)) {
                    msg.progress = pr;
                    msg.remainingMB = remain;
                    // An empty path is not written, so a progress update that carries no path
                    // keeps the path already stored on the item.
                    if (absolutePath != null && !absolutePath.isEmpty()) {
                        msg.absolutePath = absolutePath;
                    }

                    // The payload picks which DownloadVH method runs for this row in the partial
                    // bind.
                    notifyItemChanged(i, payload);
                    return;
                }
            }
            i++;
        }
    }

    private boolean isSameDownloadUrl(String downloadUrl, VmChatTextItem item) {
        // A null key or item never matches; otherwise the first of the three checks below that
        // succeeds returns true.
        if (downloadUrl == null || item == null) return false;

        // حالت عادی: audio/video/file
        if (downloadUrl.equals(item.file_url)) return true;

        // اگر مستقیم absolutePath را فرستاده‌ایم
        if (downloadUrl.equals(item.absolutePath)) return true;

        // اگر image است و thumbnail دانلود می‌شود
        if (item.file_type == ChatFileTypes.Image && item.file_url != null) {
            // Every "/" plus THUMB segment is removed from file_url before comparing, so a key
            // equal to the URL without that segment still finds the message.
            String withoutThumb = item.file_url.replace("/" + MessagingService.THUMB, "");
            if (downloadUrl.equals(withoutThumb)) return true;
        }

        return false;
    }

    // ===================== ViewHolders =====================
    static class DateVH extends RecyclerView.ViewHolder {
        TextView tv;

        DateVH(@NonNull View v) {
            super(v);
            tv = v.findViewById(R.id.tvDate);
        }

        /**
         * getDayTitle supplies the finished header text.
         */
        void bind(VmDateHeaderItem d) {
            tv.setText(d.getDayTitle());
        }
    }

    static class DeleteMembership extends RecyclerView.ViewHolder {
        public DeleteMembership(@NonNull View itemView) {
            super(itemView);
        }

        void bind() {
        }
    }

    @Override
    public List<IChatItem> getCurrentList() {
        return super.getCurrentList();
    }
}
