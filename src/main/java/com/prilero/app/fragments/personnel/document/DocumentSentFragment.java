/*
 * Shows sent personnel documents in a list filtered by a status spinner, and lets the user view,
 * delete, confirm or reject each one. onCreateView wires the toolbar, spinner, date pickers and
 * filter button. Spinner position 1 loads at once without dates, while other positions show the
 * date filter and wait for its button, which fills in a missing date and loads with a date range.
 * Each load replaces personnelDocument, and createList rebuilds filteredList and a fresh adapter
 * by switching on the spinner position. Delete, confirm and reject post to the server and drop the
 * row from the adapter only after a successful reply, using the HTTP client and storage supplied
 * by the IActivityObjectProvider host.
 */
package com.prilero.app.fragments.personnel.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.personnel.PersonnelDocumentActivity;
import com.prilero.app.activities.personnel.PersonnelDocumentListActivity;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.personnel.document.VmRejectDocument;
import com.prilero.app.lib.dto.personnel.document.sent.VmPersonnelDocument;
import com.prilero.app.lib.dto.personnel.document.sent.VmPersonnelDocumentCrudResult;
import com.prilero.app.lib.dto.personnel.document.sent.VmPersonnelDocumentList;
import com.prilero.app.lib.dto.teacher.freeTime.VmItemId;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class DocumentSentFragment extends Fragment  {
    View view;
    DateService datePicker;
    ToolbarService toolbarService;
    Spinner spinner;
    /**
     * Spinner entries built by initSpinnerList; each entry's value equals its position, 0 to 4.
     */
    List<VmNumberSelectList> list;
    /**
     * Scratch reference reused while building list; after initSpinnerList it holds the last entry,
     * the one with value 4.
     */
    VmNumberSelectList filterItem;
    View toolbar;
    LinearLayout filterDocumentLy;
    /**
     * Rows currently shown; a new list is made on each load and refilled by createList from
     * personnelDocument.list.
     */
    List<VmPersonnelDocumentList> filteredList;
    PublicPagingAdapter<VmPersonnelDocumentList> adapter;
    ExpandableRecycler recycler;
    /**
     * Last successful server result; createList reads its list on every rebuild.
     */
    VmPersonnelDocument personnelDocument;
    TextViewLm filterItemStartDate;
    TextViewLm filterItemEndDate;
    /**
     * Spinner position as a string, sent as filterType in every read request, for example "1" for
     * the initial selection.
     */
    String filterType = "";
    /**
     * Range bounds set by the date pickers or filled in by onClick; empty until then and never
     * cleared, so a range chosen once is reused by later ranged loads.
     */
    String fromDate = "", toDate = "";
    /**
     * userId is always "0", set in initView; url keeps the last read request built by loadData;
     * today is the current Persian date, taken once in initView and used by onClick for default
     * bounds.
     */
    String userId,url,today;
    /**
     * Set in onAttach only when the host implements IActivityObjectProvider and cleared in
     * onDetach; requests and the delete-role check call it without a null check, so they run only
     * while the fragment is attached.
     */
    private IActivityObjectProvider provider;

    public DocumentSentFragment() {
        // Required empty public constructor
    }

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
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // filterDocumentLy is looked up before initView because the spinner listener installed
        // there toggles its visibility.
        view = inflater.inflate(R.layout.fragment_document_sent, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        filterDocumentLy = view.findViewById(R.id.filter_document_ly);
        datePicker = new DateService(requireActivity());
        initView();
        datePickerListeners();
        clickListener();
        NestedScrollView scrollListener = view.findViewById(R.id.nested_scroll);
        // Needs recycler from initView; createList later replaces this bottom padding with the
        // tab_clip_padding_bottom dimension.
        PublicService.setClipPadding(recycler, 0, 200);
        ((PersonnelDocumentActivity) requireActivity()).helper.attachTo(scrollListener);
        return view;
    }

    /**
     * The description button opens PersonnelDocumentListActivity; the filter button runs onClick,
     * which loads with a date range.
     */
    private void clickListener(){
        ButtonLm btnDescription = view.findViewById(R.id.btn_description);
        btnDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getActivity(), PersonnelDocumentListActivity.class);
                startActivity(i);
            }
        });
        ButtonLm btnFilter = view.findViewById(R.id.filter_item_button);
        btnFilter.setOnClickListener(this::onClick);

    }

    /**
     * Spinner setup runs last because its listener reaches loadData and createList, which need
     * userId and recycler already set.
     */
    private void initView() {
        toolbarService = new ToolbarService(getActivity(), toolbar, 0, R.drawable.icon_dashboard_manager_documents_white, getString(R.string.documents));
        spinner = view.findViewById(R.id.spinner);
        today = DateService.getTodayPersianDate();
        userId = "0";
        recycler = view.findViewById(R.id.recycler);
        initSpinnerList();
        setSpinnerFilter();
    }

    /**
     * Builds the five spinner entries in display order; each value matches the position that
     * onItemSelected and createList switch on, so reordering them changes which filter runs.
     */
    private void initSpinnerList() {
        list = new ArrayList<>();
        filterItem = new VmNumberSelectList();
        filterItem.value = 0;
        filterItem.text = getString(R.string.confirmed);
        list.add(filterItem);

        filterItem = new VmNumberSelectList();
        filterItem.value = 1;
        filterItem.text = getString(R.string.under_review);
        list.add(filterItem);

        filterItem = new VmNumberSelectList();
        filterItem.value = 2;
        filterItem.text = getString(R.string.rejected);
        list.add(filterItem);

        filterItem = new VmNumberSelectList();
        filterItem.value = 3;
        filterItem.text = getString(R.string.descriptions);
        list.add(filterItem);

        filterItem = new VmNumberSelectList();
        filterItem.value = 4;
        filterItem.text = getString(R.string.all);
        list.add(filterItem);
    }

    private void setSpinnerFilter() {
        PublicSpinnerAdapter adapter = new PublicSpinnerAdapter<>(requireContext(), list, R.layout.custom_spinner_item, (itemView, item, position) -> {
            TextViewLm spinnerText = itemView.findViewById(R.id.spinner_item_text);
            spinnerText.setText(item.text);
        });
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position, not the entry's value, becomes filterType; the two agree only
                // while each entry's value equals its index in list.
                filterType = String.valueOf(position);
                // Position 1 hides the date filter and loads at once without a range; any other
                // position shows the filter and loads nothing until its button is pressed, so the
                // rows from the previous load stay on screen.
                if (spinner.getSelectedItemPosition() == 1){
                    filterDocumentLy.setVisibility(View.GONE);
                    loadData(false);
                }
                else {
                    filterDocumentLy.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // Starting on position 1 makes the listener's first callback perform the initial load.
        spinner.setSelection(1);
    }

    /**
     * status true adds fromDate and toDate to the query, false sends only userId and filterType.
     * On success the reply replaces personnelDocument and createList rebuilds the view; a reply
     * with succeed false only shows its message.
     */
    private void loadData(boolean status) {
        if (status){
            url = "api/member/document/read?userId="+userId+"&filterType="+filterType+"&fromDate="+fromDate+"&todate="+toDate;
        }else {
            url = "api/member/document/read?userId="+userId+"&filterType="+filterType;
        }
        provider.getHttp().get(url, false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                // Drops the reply once the activity is gone, since the steps below need a context
                // and views.
                if (!PublicService.isActivityValid(getActivity()))
                    return;

                VmPersonnelDocumentCrudResult res = PublicHelpers.fromJson(data, VmPersonnelDocumentCrudResult.class);
                if (!res.succeed) {
                    ToastService.error(res.message, requireContext());
                    return;
                }
                personnelDocument = res.other_data;
                filteredList = new ArrayList<>();
                // filteredList starts as a full copy of the server list, and createList then
                // rebuilds it from the server list depending on the spinner position.
                filteredList.addAll(personnelDocument.list);
                createList();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    private void datePickerListeners() {
        filterItemStartDate = view.findViewById(R.id.filter_item_start_date);
        filterItemEndDate = view.findViewById(R.id.filter_item_end_date);
        // Each picker callback writes the chosen date both to its label and to the field that
        // loadData sends; the Boolean result is not checked.
        filterItemStartDate.setOnClickListener(new DebounceClickListenerHelpers(view -> datePicker.getDate("", new ICallbackResult()    {
            @Override
            public void onResult(Boolean result, Object data) {
                String res = (String) data;
                filterItemStartDate.setText(res);
                fromDate = res;
            }
        })));

        filterItemEndDate.setOnClickListener(new DebounceClickListenerHelpers(view -> datePicker.getDate("", new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object data) {
                String res = (String) data;
                filterItemEndDate.setText(res);
                toDate = res;
            }
        })));
    }

    /**
     * Keeps rows by spinner position: 0 keeps approval_status 1, 2 keeps approval_status 0, 3
     * keeps rows with a non-null description, 1 and 4 keep every row, and a null approval_status
     * matches neither 0 nor 2. For example, rows with statuses 1, 0 and null give one row at
     * position 0, one at 2 and three at 4.
     */
    private void createList() {
        filteredList.clear();
        switch (spinner.getSelectedItemPosition()) {
            case 0: {
                for (VmPersonnelDocumentList item : personnelDocument.list)
                {
                    if (item.approval_status != null && item.approval_status == 1)
                        filteredList.add(item);
                }
                break;
            }
            // Position 1 resets the list to exactly the server list.
            case 1: {
                filteredList.clear();
                filteredList.addAll(personnelDocument.list);
                break;
            }
            case 2: {
                for (VmPersonnelDocumentList item : personnelDocument.list)
                {
                    if (item.approval_status != null && item.approval_status == 0)
                    {
                        // Shows the date filter once per match, which changes nothing when
                        // onItemSelected has already made it visible.
                        filterDocumentLy.setVisibility(View.VISIBLE);
                        filteredList.add(item);
                    }
                }
                break;
            }
            case 3: {
                for (VmPersonnelDocumentList item : personnelDocument.list)
                {
                    if (item.description != null)
                    {
                        filterDocumentLy.setVisibility(View.VISIBLE);
                        filteredList.add(item);
                    }
                }
                break;
            }
            case 4: {
                for (VmPersonnelDocumentList item : personnelDocument.list)
                {
                    filteredList.add(item);
                }
                break;
            }
        }
        // A new adapter on each rebuild, so later delete and status callbacks remove rows from the
        // adapter of the latest load.
        adapter = new PublicPagingAdapter<>(filteredList, R.layout.custom_manual_settle_item, this::bindDocumentSent, recycler, null);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setScrollingEnabled(true);
        recycler.setAdapter(adapter);
        PublicService.setClipPadding(recycler, 0, PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
    }

    /**
     * Caches the row's child views in a holder kept as the view's tag, fills the labels, and wires
     * the four buttons to requests for this item; position is only passed on to the request
     * methods.
     */
    private void bindDocumentSent(View view, VmPersonnelDocumentList item, int position){
        DocumentSentFragment.documentSentListViewHolder tag = (DocumentSentFragment.documentSentListViewHolder) view.getTag();
        if (tag == null) {
            tag = new DocumentSentFragment.documentSentListViewHolder(view);
            view.setTag(tag);
        }
        // Visibility is set on every bind, not only when the holder is first created.
        tag.btnShow.setVisibility(View.VISIBLE);
        tag.btnDelete.setVisibility(View.VISIBLE);
        tag.btnRejectedDocument.setVisibility(View.VISIBLE);
        tag.btnConfirmedDocument.setVisibility(View.VISIBLE);
        tag.description.setVisibility(View.VISIBLE);
        PublicService.boldKeyValue(tag.documentTypeText, item.document_type_text, getString(R.string.document_type_text));
        PublicService.boldKeyValue(tag.user, item.user, getString(R.string.person));
        PublicService.boldKeyValue(tag.typeUser, item.type_text, getString(R.string.type_user));
        PublicService.boldKeyValue(tag.receiveType, item.receive_type, getString(R.string.receive_type));
        PublicService.summarizeListener(requireContext(), tag.documentFileTypeText, getString(R.string.document_file_type_text) + getString(R.string.colon) + item.document_file_type_text, PrileroThemeUtils.primaryColor);
        PublicService.boldKeyValue(tag.date, item.date, getString(R.string.date));
        PublicService.boldKeyValue(tag.registrarUser, item.registrar_user, getString(R.string.registrar_user));
        PublicService.boldKeyValue(tag.approvalStatusText, item.approval_status_text, getString(R.string.status));
        // A null description shows as an empty value after its label.
        PublicService.boldKeyValue(tag.description, item.description != null ? item.description.toString() : "", getString(R.string.descriptions));
        tag.btnShow.setText(getText(R.string.show));
        tag.btnDelete.setText(R.string.delete);
        tag.btnConfirmedDocument.setText(R.string.confirmed_document);
        tag.btnRejectedDocument.setText(R.string.rejected_ocument);

        Context context = getContext();
        // The delete button is disabled when the stored roles lack MemberDocDelete; the check is
        // skipped when no valid context is available.
        if (PublicService.isActivityValid(context)) {
            if (!PublicService.getAccessibilityOfRoles(provider.getStorage(), "MemberDocDelete"))
                tag.btnDelete.setBtnEnabled(false);
        }


        tag.btnShow.setOnClickListener(v -> {
            FileManagerService.showFile(requireContext(), item.file);
        });

        // Delete and reject ask for confirmation and vibrate on accept; confirm asks too but does
        // not vibrate.
        tag.btnDelete.setOnClickListener(v -> AlertDialogService.alertYesNo(requireContext(), getString(R.string.delete_item), getString(R.string.delete_homework_message), new IAlertYesNo() {
            @Override
            public void onAccept(Boolean result, Object data) {
                VibrationService.vibrateSingle(context);
                deleteItem(item, position);
            }

            @Override
            public void onCancel(Boolean result, Object data) {

            }
        }));

        tag.btnRejectedDocument.setOnClickListener(v -> AlertDialogService.alertYesNo(context, getString(R.string.rejected_ocument), getString(R.string.are_tou_sure_this_operetion), new IAlertYesNo() {
            @Override
            public void onAccept(Boolean result, Object data) {
                VibrationService.vibrateSingle(context);
                activityDocument(item, position, false);
            }

            @Override
            public void onCancel(Boolean result, Object data) {

            }
        }));

        tag.btnConfirmedDocument.setOnClickListener(v -> AlertDialogService.alertYesNo(context, getString(R.string.confirmed_document), getString(R.string.are_tou_sure_this_operetion), new IAlertYesNo() {
            @Override
            public void onAccept(Boolean result, Object data) {
                activityDocument(item, position, true);
            }

            @Override
            public void onCancel(Boolean result, Object data) {

            }
        }));
    }

    /**
     * Posts the item id to the delete endpoint; on success it shows the server message and then
     * removes the row.
     */
    private void deleteItem(VmPersonnelDocumentList item, int position) {

        VmItemId input = new VmItemId(item.id);
        input.item_id = item.id;

        provider.getHttp().post("api/member/document/delete", input, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(getActivity()))
                    return;

                VmCrudResult res = PublicHelpers.fromJson(data, VmCrudResult.class);
                if (!res.succeed) {
                    ToastService.error(res.message, requireContext());
                    return;
                }

                ToastService.success(res.message, requireContext());
                // The row leaves the list only after the server confirms. A failed or unsuccessful
                // call leaves it in place and shows nothing from onFailure. The row is found by its
                // item, as rows removed since this one was bound have moved it up.
                adapter.removeItem(null, item);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * status false (reject) sends approval_status 2 and true (confirm) sends 0, together with the
     * item id; a successful reply removes the row from the current list whichever filter is
     * selected.
     */
    private void activityDocument(VmPersonnelDocumentList item, int position, boolean status) {

        VmRejectDocument input = new VmRejectDocument();
        if (!status) {
            input.approval_status = 2;
        } else {
            input.approval_status = 0;
        }
        input.id = item.id;

        provider.getHttp().post("api/member/document/change/approval/status", input, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(getActivity()))
                    return;

                VmCrudResult res = PublicHelpers.fromJson(data, VmCrudResult.class);
                if (!res.succeed) {
                    ToastService.error(res.message, requireContext());
                    return;
                }
                // The row is found by its item, not by the position captured when it was bound.
                adapter.removeItem(null, item);
                ToastService.success(res.message, requireContext());

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Needs at least one picked date. With only a start date the end becomes today; with only an
     * end date the start becomes 90 days before today, not 90 days before the chosen end. When
     * both are present they are sent as picked, and a filled-in bound is stored in its field and
     * label, so later loads reuse it.
     */
    private void onClick(View view) {
        if (fromDate.isEmpty() && toDate.isEmpty()) {
            ToastService.error(getString(R.string.select_at_least_one_date), requireContext());
            return;
        }
        if (toDate.isEmpty()){
            toDate = today;
            filterItemEndDate.setText(toDate);
        }else if (fromDate.isEmpty()) {
            fromDate = DateService.addDaysToPersianDate(today, -90);
            filterItemStartDate.setText(fromDate);
        }
        loadData(true);
    }

    /**
     * Holds a row's child views, created once per row view and kept in its tag. The layout ids are
     * generic slots, so this mapping decides which document field appears where.
     */
    private static class documentSentListViewHolder {
        TextViewLm documentTypeText;
        TextViewLm user;
        TextViewLm typeUser;
        TextViewLm documentFileTypeText;
        TextViewLm receiveType;
        TextViewLm date;
        TextViewLm registrarUser;
        TextViewLm approvalStatusText;
        TextViewLm description;
        ButtonLm btnShow;
        ButtonLm btnDelete;
        ButtonLm btnConfirmedDocument;
        ButtonLm btnRejectedDocument;
        FrameLayout vectorTop;
        FrameLayout vectorBottom;

        documentSentListViewHolder(View v) {
            this.documentTypeText = v.findViewById(R.id.title_a);
            this.user = v.findViewById(R.id.title_b);
            this.typeUser = v.findViewById(R.id.row_one_a);
            this.documentFileTypeText = v.findViewById(R.id.row_one_b);
            this.receiveType = v.findViewById(R.id.row_two_a);
            this.date = v.findViewById(R.id.row_two_b);
            this.registrarUser = v.findViewById(R.id.row_three_a);
            this.approvalStatusText = v.findViewById(R.id.row_three_b);
            this.description = v.findViewById(R.id.row_four_a);
            this.btnShow = v.findViewById(R.id.row_four_a_btn);
            this.btnDelete = v.findViewById(R.id.row_four_b_btn);
            this.btnConfirmedDocument = v.findViewById(R.id.row_five_a_btn);
            this.btnRejectedDocument = v.findViewById(R.id.row_five_b_btn);
            this.vectorTop = v.findViewById(R.id.vector_star_top);
            this.vectorBottom = v.findViewById(R.id.vector_star_bottom);
        }
    }
}
