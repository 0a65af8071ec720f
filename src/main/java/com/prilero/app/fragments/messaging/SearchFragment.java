/*
 * Runs a two-tab search screen. A ViewPager2 holds a chat-item search page and an all-messages
 * search page, with a horizontal strip of recent searches above them. Each edit in etSearch tells
 * both pages to show their loading state, then schedules the query through the debouncer for the
 * page that currentTapPosition names. The page-change callback writes currentTapPosition and
 * clears the text, and the text watcher reads it. Setup is deferred with view.post and runs
 * initTab, showRecentSearches and then etSearchTextChange. While the screen is resumed, the host
 * MainActivity's helper is hidden and the status bar is recoloured, and onPause reverses both.
 */
package com.prilero.app.fragments.messaging;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilero.app.R;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.TabFragmentAdapter;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.VibrationService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.utilities.Debouncer;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.util.Arrays;
import java.util.List;

public class SearchFragment extends Fragment {
    /**
     * Shared by the "toggleRv" and "search" keys; onDestroy cancels everything still pending on
     * it.
     */
    private final Debouncer debouncer = new Debouncer();
    /**
     * Delays in milliseconds: 500 for a query on tab 0, 1500 for a query on tab 1, and 200 for
     * toggling the recent-search strip.
     */
    private static final long DEBOUNCE_search_MS = 500;
    private static final long DEBOUNCE_search_LONG_MS = 1500;
    private static final long DEBOUNCE_HISTORY_MS = 200;
    private ViewPager2 viewPager;
    private TabLayoutMediator tabMediator;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Filled in onCreateView because getString needs an attached context; the tab mediator indexes
     * it by position, so its order must match the fragments list.
     */
    private String[] tabTitles = new String[]{};
    List<Fragment> fragments;

    View view;
    /**
     * 0 means the chat-item page and 1 means the all-messages page; only onPageSelected changes
     * it.
     */
    int currentTapPosition = 0;
    List<VmHomeItem> chatList;
    SearchHomeItemFragment searchHomeItem;
    SearchAllChatFragment searchAllChat;
    PublicPagingAdapter adapter;
    RecyclerView recyclerViewRecent;
    private EditText etSearch;

    /**
     * Set only when the host activity implements IActivityObjectProvider; showRecentSearches and
     * the history-removal dialog call provider.getStorage() without a null check.
     */
    private IActivityObjectProvider provider;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }
    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }
    /**
     * The two page fragments are created once per instance, so the text watcher and
     * TabFragmentAdapter work with the same objects.
     */
    public SearchFragment() {
        if(MessagingService.homeItemData != null && MessagingService.homeItemData.homeItems != null){
            chatList = MessagingService.homeItemData.homeItems;
        }
        searchHomeItem = new SearchHomeItemFragment();
        searchAllChat = new SearchAllChatFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        tabTitles = new String[]{
                getString(R.string.tab_title_chat_item),
                getString(R.string.tab_title_messages)
        };
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        PublicService.addTrackActivity(getClass().toString());
        etSearch = view.findViewById(R.id.etSearch);
        // Deferring to view.post runs setup after layout, and the isAdded check skips it if the
        // fragment was removed first.
        view.post(() -> {
            if (!isAdded()) return;
            initTab();
            showRecentSearches();
            etSearchTextChange();
            ImageButton btnCancel = view.findViewById(R.id.btn_search);
            btnCancel.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
            // After a 120 ms delay the window is asked to show the keyboard and the search field
            // takes focus, each step guarded against a missing activity, window or field.
            view.postDelayed(() -> {
                if (!isAdded()) return;
                if (getActivity() != null && getActivity().getWindow() != null) {
                    getActivity().getWindow().setSoftInputMode(
                            android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    );
                }

                if (etSearch != null) {
                    etSearch.requestFocus();
                }
            }, 120);
        });


    }

    /**
     * Must run after onViewCreated has assigned etSearch, since it attaches the watcher directly
     * to that field.
     */
    public void etSearchTextChange() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both pages enter their loading state on every keystroke, whichever tab is
                // selected.
                searchHomeItem.onTextChanged();
                searchAllChat.onTextChanged();
                // The recent strip is toggled only on tab 0, because onPageSelected already hides
                // it on tab 1.
                if(currentTapPosition == 0){
                    debouncer.debounce("toggleRv", DEBOUNCE_HISTORY_MS, () -> toggleRv(s));
                }
                // The delay is chosen when the task is scheduled: typing on tab 1 waits 1500 ms
                // and typing on tab 0 waits 500 ms.
                long delay = currentTapPosition == 1 ? DEBOUNCE_search_LONG_MS : DEBOUNCE_search_MS;
                debouncer.debounce("search", delay, () -> {
                    // The tab is read again when the task runs, so switching tabs during the delay
                    // sends the query to the newly selected page.
                    if(currentTapPosition == 0){
                        searchInChatItem(s);
                    }
                    else{
                        searchInAllMessages(s);
                    }
                });
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // The helper hide and status bar colour apply only inside MainActivity; the colour comes
        // from the theme attribute R.attr.icon.
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            if (mainActivity.helper != null) {
                mainActivity.helper.hide();
            }
            if (getActivity().getWindow() != null) {
                PublicService.overrideStatusBarColor(
                        getActivity(),
                        PrileroThemeUtils.getThemeColorFromResId(getActivity(), R.attr.icon)
                );
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            if (mainActivity.helper != null) {
                mainActivity.helper.show();
            }
            if (getActivity().getWindow() != null) {
                PublicService.restoreThemeStatusBar(getActivity());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending debounced tasks so none of them run after the fragment is destroyed.
        debouncer.cancelAll();
        super.onDestroy();
    }

    /**
     * Non-empty text hides the recent strip as GONE; empty text, for example after onPageSelected
     * clears the field, brings it back.
     */
    private void toggleRv(CharSequence s){
        if(s.toString().length() > 0) {
            AnimationService.hideViewWithAnimation(recyclerViewRecent, View.GONE);
        }
        else{
            AnimationService.showViewWithAnimation(recyclerViewRecent);
        }
    }
    /**
     * The page's adapter filters with the query, and the recycler is forced visible if it was
     * GONE.
     */
    public void searchInChatItem(CharSequence s) {
        searchHomeItem.afterTextChanged(s);
        if (searchHomeItem.recyclerView.getVisibility() == View.GONE) {AnimationService.showViewWithAnimation(searchHomeItem.recyclerView);}
    }

    public void searchInAllMessages(CharSequence s) {
        // The query is stored in MessagingService.searchInMessagesTxt before the page filters, so
        // it can be read through that static field.
        MessagingService.searchInMessagesTxt = s.toString();
        searchAllChat.afterTextChanged(s);
    }

    // Tab Code ==================================================================================
    public void initTab() {
        viewPager = view.findViewById(R.id.viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        EditText search = view.findViewById(R.id.etSearch);

        // List order fixes the positions: index 0 is searchHomeItem and index 1 is searchAllChat,
        // matching tabTitles and every currentTapPosition check.
        fragments = Arrays.asList(searchHomeItem, searchAllChat);
        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getActivity(), fragments);
        viewPager.setAdapter(tabAdapter);
        // RTL direction places page 0 at the right-hand end.
        viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentTapPosition = position;
                if (recyclerViewRecent != null) {
                    // The recent strip is shown only on the chat-item tab.
                    recyclerViewRecent.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }

                if (etSearch != null) {
                    // Clearing the text fires the watcher after currentTapPosition has been
                    // updated, so the empty query is scheduled for the new tab. On tab 0 this also
                    // brings back the strip.
                    etSearch.setText("");
                }
                String hint = (position == 0) ? getString(R.string.search_in_chat_item) : getString(R.string.search_in_all_chats);
                search.setHint(hint);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.iran_sans);

        // Each tab gets a custom TextView in the iran_sans font at 14 sp, so the typeface is
        // loaded once and reused for both tabs.
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(tabTitles[position]);
            TextView textView = new TextView(getContext());
            textView.setText(tab.getText());
            textView.setTypeface(typeface);
            textView.setTextSize(14);
            tab.setCustomView(textView);
        });

        tabMediator.attach();
    }

    @Override
    public void onDestroyView() {
        // Each cleanup has its own try, so a failure in one still lets the other run; the fields
        // are then nulled so nothing keeps the destroyed view.
        try {
            if (viewPager != null && pageChangeCallback != null) viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        } catch (Exception ignored) {}
        try {
            if (tabMediator != null) tabMediator.detach();
        } catch (Exception ignored) {}

        pageChangeCallback = null;
        tabMediator = null;
        viewPager = null;
        view = null;
        super.onDestroyView();
    }

    //Recent search

    public void showRecentSearches(){
        // History is read from provider storage. An empty list hides the strip and sets the flag
        // that SearchHomeItemFragment reads in its onViewCreated, so the flag only affects a page
        // view created after this runs.
        recyclerViewRecent = view.findViewById(R.id.rv_recent_searches);
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewRecent.setLayoutManager(lm);
        List<VmHomeItem> histories = MessagingService.getCurrentHistoryList(provider.getStorage());
        if(histories.isEmpty()){
            recyclerViewRecent.setVisibility(View.GONE);
            searchHomeItem.isShowEmptyContainerFromRecentSearch = true;
            return;
        }
        adapter = new PublicPagingAdapter<>(
                histories,
                R.layout.custom_messaging_recent_search,
                (v, item, position)->{
                    TextView textName = v.findViewById(R.id.text_name);
                    textName.setText(item.title);
                    ImageView iv = v.findViewById(R.id.image_profile);
                    Utils.loadPic(item.image_url, iv, (success, result)->{
                        if(result != null){
                            Drawable drawable = (Drawable) result;
                            iv.setImageBitmap(PublicService.getCircularBitmap(drawable));
                        }
                    });
                    LinearLayout parent = v.findViewById(R.id.parent);
                    // Opening a chat also pops this search screen off the back stack.
                    parent.setOnClickListener(item1 -> {
                        MessagingService.openChatActivity(getContext(), item, false);
                        getParentFragmentManager().popBackStack();
                    });
                    parent.setOnLongClickListener(item1 -> {
                        AlertDialogService.alertYesNo(getContext(),"", "آیا آیتم از تاریخچه جستجو حذف شود؟",new IAlertYesNo() {
                            @Override
                            public void onAccept(Boolean r, Object data) {
                                // The returned index is used on the local histories list as well,
                                // which assumes both lists share the same order. A negative index
                                // means the item was not found, so nothing changes.
                                int index = MessagingService.removeFromHistorySearch(item, provider.getStorage());
                                if (index >= 0) {
                                    histories.remove(index);
                                    adapter.notifyItemRemoved(index);
                                    VibrationService.vibrateSingle(getContext());
                                    // When the last item is removed, the strip is hidden just as
                                    // on an initially empty history.
                                    if(histories.isEmpty()){
                                        recyclerViewRecent.setVisibility(View.GONE);
                                    }
                                }
                            }
                            @Override public void onCancel(Boolean r, Object data) {}
                        });
                        // Returning true consumes the long press so the click does not also fire.
                        return true;
                    });
                },
                recyclerViewRecent,
                null
        );
        adapter.isShowNoItem = false;
        recyclerViewRecent.setAdapter(adapter);
    }
}
