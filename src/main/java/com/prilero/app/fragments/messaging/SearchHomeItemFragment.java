/*
 * Shows chat items filtered by the query typed in the parent search screen. The parent calls
 * onTextChanged on each keystroke to show a shimmer placeholder, then calls afterTextChanged once
 * the delay ends to run the adapter's filter. The filter-finished listener stops the shimmer and
 * shows either the results or the empty-search animation. The adapter is built only when
 * MessagingService.homeItemData and its homeItems are present; otherwise afterTextChanged does
 * nothing.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.messaging.SearchChatItemAdapter;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.messaging.MessagingService;

public class SearchHomeItemFragment extends Fragment {
    public SearchChatItemAdapter adapter;
    public RecyclerView recyclerView;
    LottieAnimationView searchAnim;
    ShimmerFrameLayout shimmer;
    LinearLayout shimmerContainer;
    LinearLayout searchAnimContainer;
    /**
     * True from showShimmer until stopShimmer, so repeated keystrokes do not restart the
     * placeholder.
     */
    boolean isShowShimmer = false;
    /**
     * Keeps the placeholder rows from being inflated more than once for this instance.
     */
    boolean shimmerRowsReady = false;
    /**
     * Set by SearchFragment when the search history is empty; it keeps the empty container visible
     * when the view is first created.
     */
    public boolean isShowEmptyContainerFromRecentSearch = false;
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

    public SearchHomeItemFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_home_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PublicService.addTrackActivity(getClass().toString());

        shimmer = view.findViewById(R.id.shimmer);
        searchAnimContainer = view.findViewById(R.id.empty_container);
        recyclerView = view.findViewById(R.id.recycler);
        searchAnim = view.findViewById(R.id.search_anim);
        if(!isShowEmptyContainerFromRecentSearch){
            searchAnimContainer.setVisibility(View.GONE);
        }
        recyclerView.setVisibility(View.GONE);
        shimmer.setVisibility(View.GONE);
        shimmerContainer = view.findViewById(R.id.shimmer_container);

        if (MessagingService.homeItemData != null && MessagingService.homeItemData.homeItems != null) {
            // Tapping a result opens the chat, saves the item to search history (which feeds the
            // parent's recent strip), and pops the search screen.
            adapter = new SearchChatItemAdapter(MessagingService.homeItemData.homeItems, item -> {
                MessagingService.openChatActivity(getContext(), item, false);
                MessagingService.saveToHistorySearch(item, provider.getStorage());
                getParentFragmentManager().popBackStack();
            });

            // With filteredCount above 0 the list is shown and the animation stopped; with 0 the
            // list is hidden and the empty animation fades in and plays.
            adapter.setOnFilterFinishedListener(filteredCount -> {
                stopShimmer();
                if (filteredCount > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    searchAnimContainer.setVisibility(View.GONE);
                    searchAnim.cancelAnimation();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    AnimationService.showViewWithAnimation(searchAnimContainer);
                    searchAnim.playAnimation();
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check is needed because stopShimmer dereferences shimmer, which is only set
        // once the view exists.
        if (shimmer != null) stopShimmer();
    }

    public void onTextChanged(){
        showShimmer();
    }

    public void afterTextChanged(CharSequence s) {
        if (adapter != null) {
            adapter.getFilter().filter(s);
        }
    }

    private void showShimmer() {
        // Returns early while the shimmer is already showing or before the view is created.
        if (isShowShimmer || recyclerView == null) return;
        ensureShimmerRows();
        isShowShimmer = true;
        recyclerView.setVisibility(View.GONE);
        AnimationService.hideViewWithAnimation(searchAnimContainer);
        AnimationService.showViewWithAnimation(shimmer);
        if (!shimmer.isShimmerStarted()) shimmer.startShimmer();
    }

    private void ensureShimmerRows() {
        if (shimmerRowsReady || shimmerContainer == null) return;
        shimmerRowsReady = true;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Twenty placeholder rows of the chat-item shimmer layout fill the container.
        final int rows = 20;
        for (int i = 0; i < rows; i++) {
            View row = inflater.inflate(R.layout.shimmer_msg_home_item, shimmerContainer, false);
            shimmerContainer.addView(row);
        }
    }

    private void stopShimmer() {
        isShowShimmer = false;
        // The started-state check avoids stopping a shimmer that is not running; isShowShimmer is
        // cleared first so the next keystroke can show it again.
        if (shimmer.isShimmerStarted()) {
            shimmer.stopShimmer();
        }
        AnimationService.hideViewWithAnimation(shimmer);
    }
}
