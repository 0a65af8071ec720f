/*
 * Fetches the unfinished personnel documents for one branch and shows them as a pull-to-refresh
 * list. onAttach keeps the host activity as the provider of the HTTP client, and onCreateView
 * inflates the layout, binds the views and reads the branch id before any request is made.
 * loadData sends the request, and its success callback hands the parsed rows to createList, which
 * builds a fresh adapter for the recycler. Each pull on the swiper calls loadData again for the
 * same branch.
 */
package com.prilero.app.fragments.personnel.document;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.personnel.PersonnelDocumentActivity;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.personnel.document.incomplete.VmPersonnelIncompleteDocument;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class IncompleteDocumentsFragment extends Fragment {

    View view, toolbar;
    ToolbarService toolbarService;
    ExpandableRecycler recycler;
    SwiperLm swiper;
    PublicPagingAdapter<VmPersonnelIncompleteDocument> adapter;
    /**
     * Set in onAttach only when the host implements the interface, and cleared in onDetach;
     * loadData gets its HTTP client through it, so requests assume the fragment is attached.
     */
    private IActivityObjectProvider provider;

    /**
     * Read once from the host activity's intent extra "branch_id" and appended as the branchId
     * query parameter on every load.
     */
    String branchId;

    @Override
    public void onAttach(Context context) {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_incomplete_documents, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        // initView must run before swiperListener and loadData, because those use the swiper,
        // recycler and branchId fields it assigns.
        initView();
        swiperListener();
        loadData();

        // Attach the activity's scroll helper to the nested scroll view
        NestedScrollView nestedScrollView = view.findViewById(R.id.nested_scroll);
        ((PersonnelDocumentActivity)requireActivity()).helper.attachTo(nestedScrollView);
        return view;
    }

    private void initView() {
        int toolbar_icon_id = R.drawable.icon_dashboard_manager_documents_white;
        String title = getString(R.string.documents);
        toolbarService = new ToolbarService(getActivity(), toolbar, 0, toolbar_icon_id, title);

        recycler = view.findViewById(R.id.recycler);
        swiper = view.findViewById(R.id.swiper);
        branchId = requireActivity().getIntent().getStringExtra("branch_id");
    }

    private void swiperListener (){
        // Returning true while the recycler can still scroll up (direction -1) keeps the swiper
        // from starting a refresh until the list is at its top.
        swiper.setOnChildScrollUpCallback((parent, child) -> recycler.canScrollVertically(-1));
        // The refresh handler wraps loadData, so a pull repeats the same request and rebuilds the
        // list.
        swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(swiper, this::loadData));
    }

    private void loadData() {
        provider.getHttp().get("api/member/document/unfinished" + "?branchId=" + branchId, false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // The response can arrive after the activity has gone, so nothing is touched in
                // that case.
                if (!PublicService.isActivityValid(getActivity())) return;

                // Only a JSON array is parsed; a null result or any other shape falls through to
                // an empty list, which replaces whatever rows were shown.
                if (result != null && result.isJsonArray()) {
                    List<VmPersonnelIncompleteDocument> itemList = PublicHelpers.fromJsonArray(result, VmPersonnelIncompleteDocument[].class);
                    createList(itemList);
                }

                else createList(new ArrayList<>());
            }

            // Failures change nothing, so the list keeps the rows from the last successful load.
            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Each call builds a new adapter and layout manager instead of updating the existing adapter's
     * data.
     */
    private void createList(List<VmPersonnelIncompleteDocument> list) {
        adapter = new PublicPagingAdapter<VmPersonnelIncompleteDocument>(list, R.layout.custom_incomplete_document_item, (itemView, item, position) -> {
            final TextViewLm doc_title = itemView.findViewById(R.id.title_document);
            final TextViewLm person = itemView.findViewById(R.id.person);
            final TextViewLm father_name = itemView.findViewById(R.id.father_name);
            final TextViewLm type_person = itemView.findViewById(R.id.type_person);
            final TextViewLm mobile_number = itemView.findViewById(R.id.mobile_number);

            PublicService.boldKeyValue(doc_title, item.required_doc_title, getString(R.string.document_type_text));

            // Deferred with post so the summarizing setup runs after the current binding pass
            // instead of during it.
            person.post(() ->
                    PublicService.summarizeListener(requireContext(),
                            person,
                            getString(R.string.user_full_name) + getString(R.string.colon) + item.user_full_name,
                            PrileroThemeUtils.primaryColor));
            PublicService.boldKeyValue(father_name, item.father_name, getString(R.string.father_name));
            PublicService.boldKeyValue(type_person, item.mem_type, getString(R.string.type_user));
            PublicService.boldKeyValue(mobile_number, item.mobile, getString(R.string.payer_mobile));
        }, recycler, null);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // Only bottom clip padding is set, from the tab dimension, and the top stays at 0.
        PublicService.setClipPadding(recycler, 0, PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
    }
}
