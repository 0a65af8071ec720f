/*
 * Searches across all chats and shows the results: the host calls onTextChanged to show a shimmer
 * placeholder, then afterTextChanged with the typed text. Text of two or more characters is posted
 * to the messaging search endpoint through the HTTP handler that the host activity supplies via
 * IActivityObjectProvider. A response is used only if its phrase is still the latest query.
 * Results pass through setItem, which stops the shimmer and creates or refreshes the adapter, and
 * tapping a row opens that chat.
 */
package com.prilero.app.fragments.messaging;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.messaging.SearchChatItemAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.dto.messaging.VmSearchAllChats;
import com.prilero.app.lib.dto.messaging.VmSearchDataAllChats;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.messaging.MessagingService;

import java.util.ArrayList;
import java.util.List;

public class SearchAllChatFragment extends Fragment {

    /**
     * Created once by the first setItem call and later only updated, so it outlives any recreation
     * of the view.
     */
    public SearchChatItemAdapter adapter;
    ExpandableRecycler recyclerView;
    ShimmerFrameLayout shimmer;
    // rows host and cache flag
    LinearLayout shimmerContainer;
    /**
     * Guards showShimmer against running twice; only stopShimmer clears it.
     */
    boolean isShowShimmer = false;
    /**
     * Makes sure the placeholder rows are inflated only once, on the first showShimmer.
     */
    boolean shimmerRowsReady = false;
    private IActivityObjectProvider provider;
    /**
     * Latest phrase sent; each callback compares its own captured query against this to drop stale
     * responses.
     */
    private String lastQuery = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host doesn't implement the interface, provider stays null and searches of two or
        // more characters return without a request.
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_search_all_chat, container, false);

        recyclerView = root.findViewById(R.id.recycler);
        shimmer = root.findViewById(R.id.shimmer);

        PublicService.addTrackActivity(this.getClass().toString());

        // Static flag in MessagingService, set each time this view is created.
        MessagingService.isSearchAllChatMode = true;

        // only the container exists now; rows will be added on demand
        shimmer.setVisibility(View.GONE);
        shimmerContainer = root.findViewById(R.id.shimmer_container);

        return root;
    }

    public void afterTextChanged(CharSequence s) {
        // Empty text clears the list through setItem with an empty list, and one character only
        // shows a toast. Neither case sends a request.
        if (s.length() <= 0) {
            setItem(new ArrayList<>());
            return;
        } else if (s.length() == 1) {
            if (getContext() != null) {
                ToastService.error(getString(R.string.two_character_enter), getContext());
                stopShimmer();
            }
        } else {

            if(provider == null)
                return;

            VmSearchAllChats req = new VmSearchAllChats();
            req.src_phrase = s.toString();
            // lastQuery is updated before the post, so if "ab" is sent and then "abc", a late
            // reply for "ab" fails the equals check and is dropped.
            String query = req.src_phrase;
            lastQuery = query;
            HttpHandlerService http = provider.getHttp();
            if(http == null)
                return;
            http.post("api/messaging/search/in-messages", req, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement body) {
                   // Skips results once the fragment is detached or its activity is no longer
                   // valid.
                   if(!isAdded() || !PublicService.isActivityValid(getActivity())){
                       return;
                   }

                   // ignore responses for outdated queries
                   if(!query.equals(lastQuery)){
                       return;
                   }

                    VmSearchDataAllChats dataAllChats = PublicHelpers.fromJson(body, VmSearchDataAllChats.class);

                    if (dataAllChats == null) {
                        return;

                    } else if (!dataAllChats.succeed) {
                        if (getContext() != null) {
                            ToastService.error(dataAllChats.message, getContext());
                        }
                    } else {
                        setItem(dataAllChats.other_data);
                    }
                }

                // A failure for the current query stops the shimmer, shows the list again and
                // tells the user.
                @Override
                public void onFailure(Throwable t) {
                    if (!isAdded() || recyclerView == null || !query.equals(lastQuery)) {
                        return;
                    }
                    stopShimmer();
                    ToastService.error(getString(R.string.error_receive_data), getContext());
                }
            });

        }

    }


    public void setItem(List<VmHomeItem> data) {
        // No-op until onCreateView has set the recycler.
        if (recyclerView == null) return;

        stopShimmer();
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new SearchChatItemAdapter(data, (itemData) -> {
                // Clicks arriving after the fragment is detached are ignored.
                if (!isAdded()) return;
                MessagingService.openChatActivity(getContext(), itemData, false);
            });

            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(data);
            // A recreated view has a new recycler with no adapter, so the kept adapter is attached
            // to it again with a fresh layout manager.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public void onTextChanged() {
        showShimmer();
    }


    private void showShimmer() {
        // Returns if the shimmer is already showing or the view doesn't exist yet.
        if (isShowShimmer || recyclerView == null) return;

        ensureShimmerRows(); // inflate rows only now

        isShowShimmer = true;
        recyclerView.setVisibility(View.GONE);
        AnimationService.showViewWithAnimation(shimmer);
        if (!shimmer.isShimmerStarted()) {
            shimmer.startShimmer();
        }
    }

    /**
     * Adds 20 placeholder rows to the container; each is inflated without attaching and then added
     * by hand. The flag is set before the loop, and nothing happens if the container was never
     * found.
     */
    private void ensureShimmerRows() {
        if (shimmerRowsReady || shimmerContainer == null) return;
        shimmerRowsReady = true;

        LayoutInflater inf = LayoutInflater.from(getContext());
        final int rows = 20;
        for (int i = 0; i < rows; i++) {
            View row = inf.inflate(R.layout.shimmer_msg_home_item, shimmerContainer, false);
            shimmerContainer.addView(row);
        }
    }

    private void stopShimmer() {
        // Resetting the flag lets the next onTextChanged show the shimmer again; this runs whether
        // or not the shimmer was showing.
        isShowShimmer = false;
        recyclerView.setVisibility(View.VISIBLE);
        if (shimmer.isShimmerStarted()) {
            shimmer.stopShimmer();
        }
        AnimationService.hideViewWithAnimation(shimmer);
    }

}
