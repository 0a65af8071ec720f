/*
 * Tests the chat list adapter through ChatItemFragment with no server, using four chats seeded
 * into MessagingService's static home data; two of the chats share item_id 1 but differ in type.
 * show() adds the fragment to a bare AppCompatActivity. idle() runs the main looper for 500 ms,
 * then measures and lays out the RecyclerView at 1080 by 4000, so every row gets a view holder.
 * The row, text and titles helpers read bound rows by adapter position. The tests cover tab
 * filtering, push updates matched by id and type, and forward mode, which hands collected targets
 * to the static forward listener.
 */
package com.prilero.app.lib.adapter.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.fragments.messaging.ChatItemFragment;
import com.prilero.app.lib.dto.messaging.VmDeleteChatItem;
import com.prilero.app.lib.dto.messaging.VmForwardInfo;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.dto.messaging.VmHomeResponse;
import com.prilero.app.lib.enums.ChatItemCallbackTypes;
import com.prilero.app.lib.enums.MessageTypes;
import com.prilero.app.lib.enums.MessagingTabTypes;
import com.prilero.app.lib.services.messaging.MessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatItemAdapterTest {
    private ChatItemFragment fragment;

    /**
     * Sets only the fields the list shows; time_ticks and the other fields keep their defaults
     * unless a test sets them.
     */
    private static VmHomeItem chat(int id, MessageTypes type, String title, String lastMessage, int unread) {
        VmHomeItem item = new VmHomeItem();
        item.item_id = id;
        item.item_type = type;
        item.title = title;
        item.last_message = lastMessage;
        item.not_seen_count = unread;
        return item;
    }

    @Before
    public void setUp() {
        // The chat list as MessagingFragment stores it from the hub's "LoadChatItems".
        MessagingService.homeItemData = new VmHomeResponse();
        // Physics (group) and Reza (private) both use id 1, so a chat is only matched correctly
        // when its type is compared as well as its id.
        MessagingService.homeItemData.homeItems.addAll(Arrays.asList(
                chat(1, MessageTypes.GroupMessage, "Physics", "Exam on Monday", 3),
                chat(2, MessageTypes.PrivateChat, "Sara", "Hi", 0),
                chat(3, MessageTypes.GroupMessage, "Chemistry", "Lab report", 0),
                chat(1, MessageTypes.PrivateChat, "Reza", "See you", 1)));
        MessagingService.selectedChatHomeItem = null;
    }

    @After
    public void tearDown() {
        MessagingService.homeItemData = null;
        MessagingService.forwardListener = null;
        MessagingService.selectedChatHomeItem = null;
    }

    private void show(ChatItemFragment f) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        fragment = f;
        idle();
    }

    private void idle() {
        // idleFor advances the paused main looper, so posted work such as adapter updates runs
        // before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = list();
        // Without an explicit measure and layout the list has no size and lays out no rows; a
        // 4000-pixel height leaves room for all four.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private RecyclerView list() {
        return fragment.getView().findViewById(R.id.item_recycler);
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        // Fails with the position in the message when no row is bound there, instead of a later
        // NullPointerException.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Reads a title for every adapter item, so it also fails if any item has no laid-out row.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++)
            titles.add(text(i, R.id.text_name));
        return titles;
    }

    @Test
    public void groupTabListsItsChatsWithTheirUnreadCounts() {
        show(new ChatItemFragment(MessagingTabTypes.Group));

        // The Group tab keeps only GroupMessage items, in stored order: Physics, then Chemistry.
        assertEquals(Arrays.asList("Physics", "Chemistry"), titles());
        assertEquals("Exam on Monday", text(0, R.id.text_last_message));
        assertEquals("3", text(0, R.id.text_unread_count));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.icon_title).getVisibility());
        // Chemistry has zero unread messages, so its count view is hidden rather than showing 0.
        assertEquals(View.GONE, row(1).findViewById(R.id.text_unread_count).getVisibility());
    }

    @Test
    public void pushesMoveUpdateAndRemoveTheRightChat() {
        show(new ChatItemFragment(MessagingTabTypes.All));

        // A new last message moves the chat to the top; group 1 and private chat 1 are kept apart.
        VmHomeItem update = chat(1, MessageTypes.PrivateChat, null, "On my way", 0);
        // The large tick value makes this the newest message, so Reza moves to the top with "On my
        // way", while Physics, with the same id 1, keeps "Exam on Monday".
        update.time_ticks = 638000000000000000L;
        fragment.onResult(ChatItemCallbackTypes.UpdateLastMessage, update);
        idle();
        assertEquals(Arrays.asList("Reza", "Physics", "Sara", "Chemistry"), titles());
        assertEquals("On my way", text(0, R.id.text_last_message));
        assertEquals("Exam on Monday", text(1, R.id.text_last_message));

        VmDeleteChatItem delete = new VmDeleteChatItem();
        delete.item_id = 1;
        delete.item_type = MessageTypes.GroupMessage;
        // Deleting id 1 of type GroupMessage removes only Physics; Reza, id 1 as a private chat,
        // stays.
        fragment.onResult(ChatItemCallbackTypes.Delete, delete);
        idle();
        assertEquals(Arrays.asList("Reza", "Sara", "Chemistry"), titles());
    }

    @Test
    public void forwardModeCollectsTheTappedChatsAsTargets() {
        // As ChatActivity.forwardThisMessage opens it for message 77 from the open chat "Sara".
        MessagingService.selectedChatHomeItem = MessagingService.homeItemData.homeItems.get(1);
        // Sara is the selected chat and Chemistry is marked expired, and forward mode lists
        // neither, leaving Physics and Reza.
        MessagingService.homeItemData.homeItems.get(2).is_expired = true;
        VmForwardInfo[] sent = {null};
        // A lambda can only write to an effectively final variable's contents, so the forwarded
        // info is kept in a one-element array.
        MessagingService.forwardListener = (result, data) -> sent[0] = (VmForwardInfo) data;
        show(new ChatItemFragment(MessagingTabTypes.All, 77));

        assertEquals(Arrays.asList("Physics", "Reza"), titles());
        // Reza is tapped once and Physics twice, so Physics toggles off again and only Reza stays
        // selected, giving the count of 1.
        row(1).performClick();
        row(0).performClick();
        row(0).performClick();
        idle();

        View view = fragment.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.input_bar).getVisibility());
        assertEquals("1", ((TextView) view.findViewById(R.id.txt_send_count)).getText().toString());
        assertNotNull("Send's word beside its count", ScreenViews.findText(view.findViewById(R.id.btn_send_forward), "Send"));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.img_selected).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.img_selected).getVisibility());

        // Send passes the listener the message id 77 given to the constructor, plus the one
        // target, Reza, kept as private chat 1 so its type tells it apart from group 1.
        view.findViewById(R.id.btn_send_forward).performClick();
        assertNotNull(sent[0]);
        assertEquals(Integer.valueOf(77), sent[0].message_id);
        assertEquals(1, sent[0].targets.size());
        assertEquals(1, sent[0].targets.get(0).item_id);
        assertSame(MessageTypes.PrivateChat, sent[0].targets.get(0).item_type);
    }
}
