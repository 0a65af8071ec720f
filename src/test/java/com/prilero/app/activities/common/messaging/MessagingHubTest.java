/*
 * Drives MessagingService, MainActivity's messaging tab and ChatActivity under Robolectric against
 * the inherited server. The server's chatHub and liveHub record every hub invocation and push hub
 * messages on demand, and put and handle set its HTTP answers. Each test either seeds the stored
 * institute and member type and builds MainActivity, or opens a chat directly through openChat. It
 * then waits with AppHost.await for the asynchronous hub traffic to reach the views, and checks
 * both the screen and the JSON the app sent. HubClient opens a second raw WebSocket so a message
 * from the app's connection can be seen arriving on another connection. The HandshakeFirst shadow
 * holds the app's thread so a hub handshake finishes first.
 */
package com.prilero.app.activities.common.messaging;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.MessagingBackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.enums.HubConnectionTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.MessageTypes;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.LiveService;
import com.prilero.app.lib.services.SignalrService;
import com.prilero.app.lib.services.StorageService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.stub.server.SignalrHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/** The messaging tab and a conversation through the ChatHub stand-in, on the sample chats (stubs/server/data/hub). */
@RunWith(RobolectricTestRunner.class)
public class MessagingHubTest extends MessagingBackendTest {
    /**
     * The Robolectric application. Robolectric does not launch the activities the app starts;
     * their Intents queue on this application's shadow, and the tests take them from there to
     * build the next screen themselves.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(shadows = MessagingHubTest.HandshakeFirst.class)
    public void messagingTabListsTheStoredChatsOpensOneAndForwardsAMessageToAnother() {
        // Both values must be in place before the activity is built, because setup() runs
        // onCreate, onStart and onResume right away.
        StorageService.getInstance().getStore().store(1, "INS_ID");
        HotValues.memberType = InsMemberTypes.Student;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The live hub's Join reaching the server shows MainActivity's start-up connection is
        // through; the messaging tab is selected only after that.
        AppHost.await("the live hub's Join", () -> !server.liveHub.invocations("Join").isEmpty());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab index 2 is the messaging tab. The await passes once a title from the seeded home
        // items appears anywhere in the decor view.
        AppHost.await("the chat list", () -> ScreenViews.findText(main.getWindow().getDecorView(), "English 2 class") != null);
        // Exactly one LoadChatItems shows the list was asked for once, not again on the tab
        // switch.
        assertEquals(1, server.chatHub.invocations("LoadChatItems").size());

        // Tapping a row only queues an Intent. The ChatActivity below is built from that Intent,
        // so it sees exactly the extras the row put there.
        tap(ScreenViews.row(main, "Tara Teacher"));
        AppHost.await("the conversation", () -> shadowOf(app).peekNextStartedActivity() != null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppHost.await("the stored messages", () -> ScreenViews.shows(chat, "See you in class") && ScreenViews.shows(chat, "Hello, is there class tomorrow?"));
        // The first ChunkHistory names the tapped row's item, 102, and last_message_id 0 because
        // the chat holds no message yet.
        JsonObject asked = JsonParser.parseString(server.chatHub.invocations("ChunkHistory").get(0)).getAsJsonObject();
        assertEquals(102, asked.get("item_id").getAsInt());
        assertEquals(0, asked.get("last_message_id").getAsInt());

        // A message forwarded to one other chat: the chat closes and the chosen one opens.
        server.put("api/messaging/forward/message/v2", "{\"succeed\":true}");
        // The forward endpoint is answered with succeed true beforehand so the send below
        // completes. The stored message at index 0 is forwarded, which opens the picker inside the
        // chat.
        chat.forwardThisMessage(chat.msgService.allChats.get(0));
        AppHost.await("the forward picker", () -> ScreenViews.shows(chat, "English 2 class"));
        tap(ScreenViews.row(chat, "English 2 class"));
        // Empties the queue of started activities so that the Intent read below can only be the
        // one the forward started.
        shadowOf(app).clearNextStartedActivities();
        tap(chat.findViewById(R.id.btn_send_forward));
        // A successful forward both finishes this chat and starts a ChatActivity for the picked
        // row, whose ITEM_ID extra is that row's id, 7.
        AppHost.await("the chosen chat", () -> chat.isFinishing() && shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra(MessagingService.ITEM_ID, 0));
    }

    @Test
    @Config(shadows = MessagingHubTest.HandshakeFirst.class)
    public void backFromMessageSearchKeepsTheChatHubAndTheNextBackReleasesIt() {
        StorageService.getInstance().getStore().store(1, "INS_ID");
        HotValues.memberType = InsMemberTypes.Student;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        AppHost.await("the chat list", () -> ScreenViews.findText(main.getWindow().getDecorView(), "English 2 class") != null);

        // The search opens as a fragment on the back stack, so the first back pops it instead of
        // leaving the screen.
        tap(main.findViewById(R.id.btn_search));
        AppHost.await("the search", () -> main.getSupportFragmentManager().getBackStackEntryCount() == 1);
        main.getOnBackPressedDispatcher().onBackPressed();
        AppHost.await("the search to close", () -> main.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertFalse(main.isFinishing());
        // The chat hub connection survives that first back, since only the fragment went away.
        assertTrue(MessagingService.signalr != null && MessagingService.signalr.isConnected(HubConnectionTypes.ChatHub));

        // The second back finishes MainActivity. The static signalr is checked right after without
        // waiting, so it must be cleared during the back handling itself.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(MessagingService.signalr);
    }

    @Test
    public void sentTextReachesTheOtherConnectionAsNewMessage() {
        // A second connection signed in as the teacher. LoadChatItems with the teacher's token
        // registers it with the hub, and the HomeItems answer shows the registration is done
        // before the student sends.
        HubClient teacher = new HubClient(server.address() + SignalrHub.CHAT);
        teacher.invoke("LoadChatItems", logIn("teacher", "teacher123").get("token").getAsString());
        AppHost.await("the teacher's chat list", () -> teacher.received("HomeItems") != null);
        ChatActivity chat = openChat(102, MessageTypes.PrivateChat, "Tara Teacher");
        AppHost.await("the stored messages", () -> ScreenViews.shows(chat, "See you in class"));

        ((EditText) chat.findViewById(R.id.edtMessage)).setText("Is the exam on Monday?");
        // While the field is empty, btnAction works as the microphone (see the recording test).
        // Its tag turns to "send" only after the typed text is handled, so the tap waits for it.
        AppHost.await("the send button", () -> "send".equals(String.valueOf(chat.findViewById(R.id.btnAction).getTag())));
        tap(chat.findViewById(R.id.btnAction));

        // The teacher's copy has from_me false and carries the sender's full name and the private
        // chat's item id, 102.
        AppHost.await("the teacher's NewMessage", () -> teacher.received("NewMessage") != null);
        JsonObject news = teacher.received("NewMessage");
        assertEquals("Is the exam on Monday?", news.getAsJsonObject("data").get("text").getAsString());
        assertEquals("Sara Student", news.getAsJsonObject("data").get("full_name").getAsString());
        assertFalse(news.getAsJsonObject("data").get("from_me").getAsBoolean());
        assertEquals(102, news.getAsJsonObject("chat_item_info").get("item_id").getAsInt());
        // The send itself goes over HTTP to SignalrHub.SEND; the request's "json" part targets
        // item 102.
        JsonObject sent = JsonParser.parseString(server.requests(SignalrHub.SEND).get(0).part("json")).getAsJsonObject();
        assertEquals(102, sent.get("target_item_id").getAsInt());
        // The sender's own connection gets it too (from_me), in place of the "sending" placeholder.
        AppHost.await("the echo", () -> chat.msgService.allChats.stream()
                .anyMatch(m -> m.message_id > 0 && m.from_me && "Is the exam on Monday?".equals(m.text)));
        // Closes the second WebSocket so it does not outlive the test.
        teacher.close();
    }

    @Test
    public void theHubsEchoOfATextWhoseSendFailedShowsTheDeliveredMessage() {
        // The send's answer is lost (an error), yet the server delivered it: the hub echoes it to its sender.
        server.handle(SignalrHub.SEND, request -> new MockResponse().setResponseCode(500));
        ChatActivity chat = openChat(102, MessageTypes.PrivateChat, "Tara Teacher");
        AppHost.await("the stored messages", () -> ScreenViews.shows(chat, "See you in class"));
        ((EditText) chat.findViewById(R.id.edtMessage)).setText("Is the exam on Monday?");
        AppHost.await("the send button", () -> "send".equals(String.valueOf(chat.findViewById(R.id.btnAction).getTag())));
        tap(chat.findViewById(R.id.btnAction));
        // The local placeholder keeps a negative message_id until a server id replaces it.
        // send_state 2 is the state it reaches after the 500.
        AppHost.await("the failed placeholder", () -> chat.msgService.allChats.stream().anyMatch(m -> m.message_id < 0 && m.send_state == 2));

        // The echo with from_me true and server id 41 must take the place of the placeholder with
        // the same text in chat 102. The message then shows with its real id.
        server.chatHub.send("NewMessage", "{\"data\":{\"message_id\":41,\"text\":\"Is the exam on Monday?\",\"date\":\"1403/01/15\","
                + "\"time\":\"09:00:00\",\"full_name\":\"Sara Student\",\"from_me\":true},\"recently_sent_file_name\":\"\","
                + "\"chat_item_info\":{\"item_id\":102,\"item_type\":\"0\",\"title\":\"Tara Teacher\"}}");
        AppHost.await("the delivered message", () -> chat.msgService.allChats.stream()
                .anyMatch(m -> m.message_id == 41 && "Is the exam on Monday?".equals(m.text)));
        AppHost.await("the delivered message shown", () -> ScreenViews.shows(chat, "Is the exam on Monday?"));
    }

    @Test
    public void pushedNewMessageShowsInTheOpenConversationAndIsSeen() {
        // Item 7 opened as a group. In this hub's JSON, item_type "1" is a group and "0" a private
        // chat, as the later tests bear out.
        ChatActivity chat = openChat(7, MessageTypes.GroupMessage, "English 2 class");
        AppHost.await("the stored messages", () -> ScreenViews.shows(chat, "Homework for Monday: page 12"));

        server.chatHub.send("NewMessage", "{\"data\":{\"message_id\":40,\"text\":\"Class moved to room 4\",\"date\":\"1403/01/15\","
                + "\"time\":\"09:00:00\",\"full_name\":\"Tara Teacher\",\"from_me\":false},\"recently_sent_file_name\":\"\","
                + "\"chat_item_info\":{\"item_id\":7,\"item_type\":\"1\",\"title\":\"English 2 class\"}}");
        // A NewMessage for the open chat's item shows at once and also makes the chat report it as
        // seen.
        AppHost.await("the pushed message", () -> ScreenViews.shows(chat, "Class moved to room 4"));
        AppHost.await("LiveSeen", () -> !server.chatHub.invocations("LiveSeen").isEmpty());
        JsonArray seen = JsonParser.parseString(server.chatHub.invocations("LiveSeen").get(0)).getAsJsonObject().getAsJsonArray("message_ids");
        // contains compares JsonElements, so the id is given as the parsed JSON number 40, not as
        // a string.
        assertTrue(seen.contains(JsonParser.parseString("40")));
    }

    @Test
    public void aLongPressOnASentMessageSelectsItAndTheReleaseKeepsIt() {
        ChatActivity chat = openChat(102, MessageTypes.PrivateChat, "Tara Teacher");
        AppHost.await("the stored messages", () -> ScreenViews.shows(chat, "See you in class"));

        View text = ScreenViews.findText(chat.getWindow().getDecorView(), "See you in class");
        // A raw down, then a clock step past the long-press timeout so the long-press check fires,
        // then an up at the same point. The long press selects the message, and the up that
        // follows must not undo the selection.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppHost.step(ViewConfiguration.getLongPressTimeout() + 100);
        text.dispatchTouchEvent(MotionEvent.obtain(0, ViewConfiguration.getLongPressTimeout() + 100, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.step(50);

        assertTrue(chat.findViewById(R.id.toolbar_select).isShown());
        // The selection toolbar shows and counts one selected message.
        assertEquals("1", ((TextView) chat.findViewById(R.id.txt_chat_selected)).getText().toString());
    }

    @Test
    public void unpinningTheGroupsPinnedMessageHidesThePinnedBar() throws Exception {
        // History files are keyed by item type and id, e.g. 1_7 for group 7 and 0_102 for private
        // chat 102. The replace needs the file's exact spelling "pinned_message": null; otherwise
        // the history stays unpinned and the await below times out.
        String group = Files.readString(server.dataDir().resolve("hub/chat/history/1_7.json"));
        server.put("hub/chat/history/1_7", group.replace("\"pinned_message\": null",
                "\"pinned_message\": {\"msg_id\": 12, \"msg_text\": \"Homework for Monday: page 12\", \"has_file\": false, \"group_id\": 7}"));
        ChatActivity chat = openChat(7, MessageTypes.GroupMessage, "English 2 class");
        AppHost.await("the pinned message", () -> "Homework for Monday: page 12".contentEquals(((TextView) chat.findViewById(R.id.pin_msg)).getText()));

        // Closing the pin first asks for confirmation. Yes sends UNPIN for group 7 and sets
        // pin_layout to GONE, not just invisible.
        tap(chat.findViewById(R.id.pin_close));
        ScreenViews.answerYes();
        AppHost.await("the pinned bar to go", () -> chat.findViewById(R.id.pin_layout).getVisibility() == View.GONE);
        assertEquals(7, ScreenViews.lastJson(server, SignalrHub.UNPIN).get("group_id").getAsInt());
    }

    @Test
    public void aFileRowsButtonWordAndProgressFollowTheDownload() throws Exception {
        // Appends file message 12 to chat 102's history by rewriting the last entry's closing
        // "seen": true} before the array ends. The file_url points at a path on the server that
        // serves no file.
        String url = server.address() + "files/notes.pdf";
        String chat102 = Files.readString(server.dataDir().resolve("hub/chat/history/0_102.json"));
        server.put("hub/chat/history/0_102", chat102.replace("\"seen\": true}\n  ]", "\"seen\": true},\n    {\"message_id\": 12, \"text\": \"\","
                + " \"date\": \"1403/01/14\", \"time\": \"10:17:00\", \"username\": \"teacher\", \"file_url\": \"" + url + "\","
                + " \"file_ex\": \"pdf\", \"file_type\": \"4\", \"file_size\": \"409600\", \"file_caption\": \"notes.pdf\"}\n  ]"));
        ChatActivity chat = openChat(102, MessageTypes.PrivateChat, "Tara Teacher");
        AppHost.await("the file message", () -> ScreenViews.shows(chat, "notes.pdf"));
        View row = ScreenViews.row(chat, "notes.pdf");

        // 0.05 MB of the 400 KB file in, as the downloader reports it to the list.
        chat.adapter.updateProgress(url, 12, 0.05, "PROGRESS", "");
        AppHost.step(50);
        assertEquals("51.2 KB / 400.0 KB", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        // The tap on the progress icon starts the chat's download; while that runs, the icon's
        // word offers Pause.
        tap(row.findViewById(R.id.indeterminate_icon));
        assertEquals("Pause", ((TextView) row.findViewById(R.id.indeterminate_word)).getText().toString());
        // The download (no file is served) ends before the test does: its thread must not outlive it.
        DownloadManagerService downloads = chat.msgService.getDownloaderInstance(chat);
        AppHost.await("the download's end", () -> !downloads.isDownloading);
    }

    @Test
    public void aStoppedRecordingsTrashAndPlayCarryTheirWords() {
        // RECORD_AUDIO is granted up front, because without it the mic would ask for permission
        // instead of recording.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = openChat(102, MessageTypes.PrivateChat, "Tara Teacher");
        AppHost.await("the stored messages", () -> ScreenViews.shows(chat, "See you in class"));

        // Held, slid up to lock, then stopped.
        View mic = chat.findViewById(R.id.btnAction);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Moving 100 dp up from the down point (100 × density pixels) is the lock gesture. The tap
        // on btnLock that follows stops the locked recording, leaving the trash and play controls
        // with their words.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, -100 * app.getResources().getDisplayMetrics().density, 0));
        tap(chat.findViewById(R.id.btnLock));
        assertTrue(chat.findViewById(R.id.img_blink_word).isShown());
        tap(chat.findViewById(R.id.btnPlay));
        assertEquals("Pause", ((TextView) chat.findViewById(R.id.btnPlay_word)).getText().toString());
    }

    @Test
    @Config(shadows = MessagingHubTest.HandshakeFirst.class)
    public void anUpdatePushRenamesTheGroupAndNotThePrivateChatThatSharesItsId() throws Exception {
        // The push carries no item_type, so only the group row may take the new title. The loop
        // checks every home item with id 7 by its type.
        MainActivity main = chatListWithAPrivateChatOfTheGroupsId();

        server.chatHub.send("ChatItemUpdated", "{\"item_id\":7,\"title\":\"English 3 class\",\"image_url\":\"\",\"is_expired\":false,\"max_file_size\":10240}");
        AppHost.await("the new title", () -> ScreenViews.shows(main, "English 3 class"));
        assertTrue(ScreenViews.shows(main, "Pari Parent"));
        for (VmHomeItem item : MessagingService.homeItemData.homeItems)
            if (item.item_id == 7)
                assertEquals(item.item_type == MessageTypes.PrivateChat ? "Pari Parent" : "English 3 class", item.title);
    }

    @Test
    @Config(shadows = MessagingHubTest.HandshakeFirst.class)
    public void aGroupsNewMessageReachesTheListWhileThePrivateChatOfTheSameIdIsOpen() throws Exception {
        MainActivity main = chatListWithAPrivateChatOfTheGroupsId();
        tap(ScreenViews.row(main, "Pari Parent"));
        AppHost.await("the conversation", () -> shadowOf(app).peekNextStartedActivity() != null);
        // The private chat with id 7 is built only so that it is open while the group's message
        // arrives; nothing on it is checked.
        Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        server.chatHub.send("NewMessage", "{\"data\":{\"message_id\":40,\"text\":\"Class moved to room 4\",\"date\":\"1403/01/15\","
                + "\"time\":\"09:00:00\",\"full_name\":\"Tara Teacher\",\"from_me\":false},\"recently_sent_file_name\":\"\","
                + "\"chat_item_info\":{\"item_id\":7,\"item_type\":\"1\",\"title\":\"English 2 class\",\"last_message\":\"Class moved to room 4\"}}");
        // The open private chat shares the group's id, and the group's message must still reach
        // the list row.
        AppHost.await("the group's new message in the list", () -> ScreenViews.shows(main, "Class moved to room 4"));
    }

    @Test
    @Config(shadows = MessagingHubTest.HandshakeFirst.class)
    public void aGroupDeletedWhileThePrivateChatOfTheSameIdIsOpenLeavesTextsGoingToThatChat() throws Exception {
        MainActivity main = chatListWithAPrivateChatOfTheGroupsId();
        tap(ScreenViews.row(main, "Pari Parent"));
        AppHost.await("the conversation", () -> shadowOf(app).peekNextStartedActivity() != null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // The group with id 7 is deleted while private chat 7 is open. A text typed afterwards
        // must still go to item 7 with target_item_type "0", the private chat's type.
        server.chatHub.send("ChatItemDeleted", "{\"item_id\":7,\"item_type\":\"1\"}");
        AppHost.await("the group to leave the list", () -> !ScreenViews.shows(main, "English 2 class"));
        ((EditText) chat.findViewById(R.id.edtMessage)).setText("Is the exam on Monday?");
        AppHost.await("the send button", () -> "send".equals(String.valueOf(chat.findViewById(R.id.btnAction).getTag())));
        tap(chat.findViewById(R.id.btnAction));
        AppHost.await("the send", () -> !server.requests(SignalrHub.SEND).isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, SignalrHub.SEND);
        assertEquals(7, sent.get("target_item_id").getAsInt());
        assertEquals("0", sent.get("target_item_type").getAsString());
    }

    @Test
    @Config(shadows = MessagingHubTest.HandshakeFirst.class)
    public void forwardingFromAPrivateChatOffersTheGroupOfTheSameId() throws Exception {
        // Gives private chat 7 (key 0_7) one stored message, 20, so that there is a message to
        // forward.
        server.put("hub/chat/history/0_7", "{\"window_info\":{\"is_admin\":false,\"is_group\":false,\"is_expired\":false,\"item_id\":7,"
                + "\"item_type\":\"0\",\"group_id\":7,\"max_file_size\":10240,\"title\":\"Pari Parent\",\"pinned_message\":null},"
                + "\"history\":[{\"message_id\":20,\"text\":\"Thanks for the lesson\",\"date\":\"1403/01/14\",\"time\":\"11:00:00\","
                + "\"full_name\":\"Pari Parent\",\"avatar_url\":\"\",\"seen\":true}]}");
        MainActivity main = chatListWithAPrivateChatOfTheGroupsId();
        tap(ScreenViews.row(main, "Pari Parent"));
        AppHost.await("the conversation", () -> shadowOf(app).peekNextStartedActivity() != null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppHost.await("the stored message", () -> ScreenViews.shows(chat, "Thanks for the lesson"));

        // The picker opened from private chat 7 must offer the group with the same id alongside
        // the other chats.
        chat.forwardThisMessage(chat.msgService.allChats.get(0));
        AppHost.await("the forward picker", () -> ScreenViews.shows(chat, "Tara Teacher"));
        assertTrue(ScreenViews.shows(chat, "English 2 class"));
    }

    /**
     * A hub's handshake (the live hub's, then the ChatHub's) finishes before the app goes on past
     * addConnection, which has just started the connection (its log "startConnection: "), as it
     * may on a device.
     */
    @Implements(Log.class)
    public static class HandshakeFirst extends ShadowLog {
        /**
         * Intercepts Log.d. On the "myConnection" tag, it holds the logging thread until neither
         * hub is still starting. It polls every 10 ms, at most 500 times, so about 5 s, then
         * sleeps 200 ms more.
         */
        @Implementation
        protected static int d(String tag, String msg) {
            if ("myConnection".equals(tag)) {
                for (int i = 0; i < 500 && (starting(MessagingService.signalr, HubConnectionTypes.ChatHub)
                        || starting(LiveService.liveHub, HubConnectionTypes.LiveHub)); i++)
                    LockSupport.parkNanos(10_000_000);
                LockSupport.parkNanos(200_000_000); // by now the handshake's end has looked for onStarted
            }
            // Then logs the way ShadowLog does, so the log capture keeps the message.
            return ShadowLog.d(tag, msg);
        }

        /**
         * True only for a hub object that exists and is not yet connected for the key, so a null
         * hub never holds up the loop.
         */
        private static boolean starting(SignalrService hub, HubConnectionTypes key) {
            return hub != null && !hub.isConnected(key);
        }
    }

    /** The messaging tab of the sample student, whose list also has a private chat (Pari Parent) with the group's id, 7, on top. */
    private MainActivity chatListWithAPrivateChatOfTheGroupsId() throws Exception {
        // Puts private chat 7 first in the stored home items by rewriting the opening of the
        // homeItems array. The replace needs the file's exact spelling "homeItems": [.
        String items = Files.readString(server.dataDir().resolve(SignalrHub.ITEMS));
        server.put("hub/chat/items", items.replace("\"homeItems\": [", "\"homeItems\": [\n    {\"item_id\": 7, \"item_type\": \"0\", "
                + "\"title\": \"Pari Parent\", \"image_url\": \"\", \"is_expired\": false, \"time_ticks\": 638477300000000000, "
                + "\"last_message_time\": \"11:00\", \"last_message\": \"Thanks for the lesson\", \"last_message_from_me\": false, "
                + "\"not_seen_count\": 0, \"last_message_id\": 20, \"max_file_size\": 10240},"));
        StorageService.getInstance().getStore().store(1, "INS_ID");
        HotValues.memberType = InsMemberTypes.Student;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.await("the live hub's Join", () -> !server.liveHub.invocations("Join").isEmpty());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Waits for both rows with id 7, the private chat and the group.
        AppHost.await("the chat list", () -> ScreenViews.shows(main, "Pari Parent") && ScreenViews.shows(main, "English 2 class"));
        return main;
    }

    /** Opens a chat as a row of ChatItemFragment's list does. */
    private ChatActivity openChat(int itemId, MessageTypes type, String title) {
        // Builds a home item with only id, type and title. openChatActivity then makes the Intent
        // the way the list does, and the Intent is taken from the shadow queue and started as a
        // ChatActivity.
        VmHomeItem item = new VmHomeItem();
        item.item_id = itemId;
        item.item_type = type;
        item.title = title;
        MessagingService.openChatActivity(app, item, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** A second app's connection, speaking the JSON hub protocol as the SignalR client does. */
    private static class HubClient extends WebSocketListener {
        private final WebSocket ws;
        /**
         * Written on OkHttp's reader thread and read from the test thread, so the list must allow
         * iterating while records are added.
         */
        private final List<JsonObject> messages = new CopyOnWriteArrayList<>();

        HubClient(String url) {
            // Opens the socket and sends the JSON protocol handshake at once; OkHttp queues sends
            // until the socket is open. Each hub record ends with SignalrHub.RS.
            ws = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), this);
            ws.send("{\"protocol\":\"json\",\"version\":1}" + SignalrHub.RS);
        }

        void invoke(String method, String token) {
            // Every call uses invocation type 1 and invocationId "1". The single argument object
            // carries the token and the fields the app's own calls send.
            ws.send("{\"type\":1,\"invocationId\":\"1\",\"target\":\"" + method + "\",\"arguments\":[{\"token\":\"" + token
                    + "\",\"insKey\":\"\",\"model\":\"\\\"\\\"\",\"plat\":\"23\"}]}" + SignalrHub.RS);
        }

        /** The argument of the latest invocation of target received, or null. */
        JsonObject received(String target) {
            // Scans every record and keeps the last type 1 invocation with that target, so a
            // repeated push returns the newest. It returns that invocation's first argument.
            JsonObject found = null;
            for (JsonObject m : messages)
                if (m.get("type").getAsInt() == 1 && target.equals(m.get("target").getAsString()))
                    found = m.getAsJsonArray("arguments").get(0).getAsJsonObject();
            return found;
        }

        void close() {
            ws.close(1000, null);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // A frame can hold several records, each ending with RS, and split drops the trailing
            // empty piece. Empty records and the bare {} handshake answer are skipped.
            for (String record : text.split(SignalrHub.RS))
                if (!record.isEmpty() && !record.equals("{}"))
                    messages.add(JsonParser.parseString(record).getAsJsonObject());
        }
    }
}
