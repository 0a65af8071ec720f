/*
 * Shows a branch's financial turnover list: once the branches load, the first branch's turnovers
 * are requested, the balance header is filled and the entries appear in a paged list whose rows
 * expand. Picking another branch in the carousel, or pulling to refresh, restarts the shimmer and
 * reloads. A request counter makes sure only the newest response is applied. The filter panel
 * narrows filteredList to all entries, one term or a date range, then rebuilds the adapter. The
 * print and Excel buttons send that same filteredList, with its debit and credit totals, to the
 * print service.
 */
package com.prilero.app.activities.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.divider.MaterialDivider;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTurnoverBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.printService.VmTurnover;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.dto.student.turnover.VmStudentTurnoverData;
import com.prilero.app.lib.dto.student.turnover.VmTurnoverRequest;
import com.prilero.app.lib.dto.student.turnover.VmTurnovers;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.FastReportFiles;
import com.prilero.app.lib.helpers.DebounceCheckedChangeListener;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PrileroPrintService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TurnoverActivity extends BaseActivity {
    ActivityTurnoverBinding binding;
    PublicPagingAdapter<VmTurnovers> adapter;
    /**
     * Height of the filter panel, measured once after the first layout in initView. The panel's
     * open and close calls use it, so it stays zero until that post has run.
     */
    int itemLayoutHeight;
    /**
     * One expansion flag per row of filteredList, rebuilt together with the list in
     * createTurnoverList. Its indexes must match the adapter positions.
     */
    ArrayList<Boolean> isShowDetail;
    ArrayList<Integer> heightLongItems = new ArrayList<>();
    /**
     * Rows currently shown and printed. Loading and each filter run replace it with a new list
     * rather than editing it.
     */
    List<VmTurnovers> filteredList;
    DateService datePicker;
    /**
     * Last parsed server result. Its turnovers keep the reversed order set on load, and every
     * filter reads from them.
     */
    VmStudentTurnoverData turnoverData = null;
    /**
     * Term picked in the filter spinner. Its value is compared, as a string, with each row's
     * term_id.
     */
    VmSelectedList currentTerm = new VmSelectedList();
    /**
     * Set for 300 ms after a row expands. While it is set, taps on any row are ignored.
     */
    boolean isLoading = false;
    CarouselCustom<VmSelectedList> branchList;
    List<VmSelectedList> branches;
    /**
     * Title of the selected branch, passed into the print header.
     */
    String branchTitle = "";
    ShimmerViewService shimmerViewService;
    ShimmerService shimmerService;
    PrileroPrintService printService;
    /**
     * Incremented for every turnover request, and callbacks compare their own id with it. For
     * example, branch A is sent as 1 and branch B as 2, so A's late reply carrying 1 is dropped.
     */
    int turnoverRequestId = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        binding = ActivityTurnoverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The shimmer is set up first so placeholders show at once. The branches are then
        // requested before listener() installs the refresh handler, which indexes
        // HotValues.branches.
        initShimmer();
        initView();
        loadBranchData();
        listener();
    }

    private void initView() {
        // Adds horizontal clip padding to the swipe container.
        PublicService.setClipPadding(binding.turnoverSwiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
        final Intent _intent = getIntent();
        printService = new PrileroPrintService(this);
        final String _title = _intent.getStringExtra("title");
        final View _toolbarView = findViewById(R.id.turnover_toolbar);
        toolbarService = new ToolbarService(activity, _toolbarView, 0, 0, _title);

        branchList = binding.turnoverBranchList;
        datePicker = new DateService(activity);

        binding.turnoverFilterItemTermSpinner.setEnabled(false);

        // The height is read inside a post, after layout has sized the panel. Hiding the panel
        // before measuring would record zero.
        binding.turnoverFilterItemLayout.post(() -> {
            itemLayoutHeight = binding.turnoverFilterItemLayout.getHeight();
            binding.turnoverFilterItemLayout.setVisibility(View.GONE);
        });

        // The date fields stay disabled until the time radio is checked; checkFiltersAllow turns
        // them back on.
        binding.turnoverFilterItemStartDate.setTVEnabled(false);
        binding.turnoverFilterItemEndDate.setTVEnabled(false);
    }

    /**
     * On the first call this builds the list shimmer and ties it to the activity lifecycle. Later
     * calls, from refresh or a branch change, hide the recycler and restart the existing shimmer.
     * The balance view's shimmer is created again on every call.
     */
    private void initShimmer() {
        if (shimmerService != null) {
            shimmerService.isShimmering = false;
            binding.turnoverRecycler.setVisibility(View.GONE);
            binding.turnoverShimmer.setAdapter(null);
            shimmerService.start();
        } else {
            shimmerService = new ShimmerService(binding.turnoverShimmer, R.layout.shimmer_turnover_item, activity, binding.turnoverRecycler);
            shimmerService.bindLifecycle(this);
        }
        shimmerViewService = new ShimmerViewService(activity, new View[]{
                binding.turnoverBalance,
        });
    }

    private void listener() {
        // The swipe-to-refresh gesture can start only when the list cannot scroll any further up.
        binding.turnoverSwiper.setOnChildScrollUpCallback((_parent, _child) -> binding.turnoverRecycler.canScrollVertically(-1));
        binding.turnoverSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.turnoverSwiper, () -> {
            initShimmer();
            binding.appbar.setExpanded(true);
            // The carousel's selected position indexes HotValues.branches, the same list the
            // carousel was built from in loadBranchData.
            loadTurnoverData(HotValues.branches.get(binding.turnoverBranchList.getRecycler().getSelectedPosition()).value);
        }));

    }

    private void loadBranchData() {
        // If no branches come back, nothing is loaded and the shimmer stays up. Otherwise the
        // first branch is loaded and its title is kept for printing.
        PublicService.getBranches(context, http, (_result, _message) -> {
            if (HotValues.branches.isEmpty()) return;
            createBranchList(HotValues.branches);
            loadTurnoverData(HotValues.branches.get(0).value);
            branchTitle = HotValues.branches.get(0).text;
        });
    }

    private void loadTurnoverData(String branchId) {
        // Without an http client no request is sent, and the current data is kept.
        if (http == null) {
            return;
        }

        VmTurnoverRequest turnoverRequest = new VmTurnoverRequest();
        // The previous data and filtered rows are replaced with empty ones before the request goes
        // out.
        turnoverData = new VmStudentTurnoverData();
        filteredList = new ArrayList<>();
        turnoverRequest.branch_id = branchId;
        // Captured in a final local so both callbacks can check whether they still belong to the
        // newest request.
        final int requestId = ++turnoverRequestId;

        http.post("api/acc/turnover/read", turnoverRequest, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Responses are dropped if the activity is no longer valid or if a newer request
                // has started since this one.
                if (!PublicService.isActivityValid(activity) || requestId != turnoverRequestId) {
                    return;
                }
                VmCrudResult result = PublicHelpers.fromJson(response, VmCrudResult.class);
                if (!result.succeed) {
                    ToastService.error(result.message, null);
                    finish();
                }

                // other_data is serialised again and parsed as VmStudentTurnoverData, which turns
                // the untyped payload into the typed model.
                Type lvmStudentTurnoverData = new TypeToken<VmStudentTurnoverData>() {
                }.getType();
                Gson gson = new Gson();
                turnoverData = gson.fromJson(gson.toJson(result.other_data), lvmStudentTurnoverData);

                if (turnoverData != null) {
                    binding.turnoverSwiper.setRefreshing(false);
                    initTopBox(turnoverData);
                    // The list is reversed in place. turnoverData.turnovers, and therefore every
                    // later filter, uses the reversed order.
                    Collections.reverse(turnoverData.turnovers);
                    filteredList = new ArrayList<>(turnoverData.turnovers);
                    createTurnoverList();
                    // Checking the all radio fires the radio group listener, which disables the
                    // term spinner and the date fields.
                    binding.turnoverFilterItemAllCheck.setChecked(true);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Stale or late failures are ignored in the same way. Otherwise both shimmers stop
                // and a generic receive error is shown.
                if (!PublicService.isActivityValid(activity) || requestId != turnoverRequestId) {
                    return;
                }
                binding.turnoverSwiper.setRefreshing(false);
                shimmerService.stop();
                shimmerViewService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    /**
     * A positive remained_price picks the first status text. A negative one picks the second and
     * is made positive, so only the status word carries the sign. Zero picks the third. The value
     * is written back into _data; for example, -1500 is stored as 1500.
     */
    private void initTopBox(VmStudentTurnoverData _data) {
        if (_data == null) {
            return;
        }

        String status;
        int mainColor;
        if (_data.remained_price > 0) {
            mainColor = Color.parseColor("#2E7D32");
            status = "\u0628\u0633\u062a\u0627\u0646\u06a9\u0627\u0631";
        } else if (_data.remained_price < 0) {
            _data.remained_price = -_data.remained_price;
            mainColor = Color.parseColor("#B71C1C");
            status = "\u0628\u062f\u0647\u06a9\u0627\u0631";
        } else {
            status = "\u0628\u06cc \u062d\u0633\u0627\u0628";
        }
        binding.turnoverBalance.setIconSrc(R.drawable.icon_money_primary);
        // The currency word is appended only when the amount is non-zero.
        binding.turnoverBalance.setText("\u062a\u0631\u0627\u0632 \u0645\u0627\u0644\u06cc: " + PublicService.numberFormatter(_data.remained_price.longValue()) + (_data.remained_price.longValue() != 0 ? " \u0631\u06cc\u0627\u0644" : " ") + " " + status);
        shimmerViewService.stop();
        // The filter panel is wired again after every load so that its listeners capture the new
        // data.
        searchBoxOperations(_data);
    }

    /**
     * Each pick in the carousel restarts the shimmer and briefly blocks carousel scrolling. It
     * then reloads for the chosen branch and keeps that branch's title for printing.
     */
    private void createBranchList(List<VmSelectedList> _branches) {
        branchList.setItemList(_branches, new ItemBinder<VmSelectedList>() {
            @Override
            public void bind(View view, VmSelectedList item, int position) {
                TextViewLm textView = view.findViewById(R.id.text);
                textView.setText(item.text);
            }
        }, (_isSuccessfull, _position) -> {
            // The callback passes the position as an Object, so it is cast to int.
            int branchPosition = (int) _position;
            initShimmer();
            PublicService.disableScrollForSeconds(binding.turnoverBranchList.getRecycler());
            loadTurnoverData(_branches.get(branchPosition).value);
            branchTitle = _branches.get(branchPosition).text;
        });
    }

    /**
     * Builds a fresh adapter over filteredList. The expansion flags are resized first so that
     * every position bindList touches already exists.
     */
    private void createTurnoverList() {
        isShowDetail = new ArrayList<>(Collections.nCopies(filteredList.size(), false));
        heightLongItems = new ArrayList<>(Collections.nCopies(filteredList.size(), 0));
        adapter = new PublicPagingAdapter<VmTurnovers>(filteredList, R.layout.custom_turnover_item, this::bindList, binding.turnoverRecycler, shimmerService, 20);
        binding.turnoverRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.turnoverRecycler.setScrollingEnabled(true);

        binding.turnoverRecycler.setAdapter(adapter);

        // Scrolls back to the top after a reload or a filter run, but only when the list has rows.
        if (adapter.getItemCount() > 0) {
            binding.turnoverRecycler.scrollToPosition(0);
        }

        // Adds bottom clip padding so the last rows can scroll clear of the bottom navigation.
        PublicService.setClipPadding(binding.turnoverRecycler, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void bindList(View view, VmTurnovers turnover, int position) {
        // The ViewHolder is cached in the view's tag, so the lookups happen only once per inflated
        // view.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // Recycled views are collapsed here, and the flag for this position is reset to match.
        isShowDetail.set(position, false);
        // Closes a detail section left open from the row this view showed before.
        if (holder.longItem.getVisibility() == View.VISIBLE) {
            PublicService.openSubItemB(holder.itemIcon, holder.longItem, false, DirectionTypes.DOWN);
        }
        setStatusText(turnover, holder);

        PublicService.boldEnterKeyValue(holder.date, turnover.date, getString(R.string.voucher_date));
        PublicService.boldEnterKeyValue(holder.remained, PublicService.numberFormatter(turnover.remained_price.longValue()), getString(R.string.remained));

        ViewHolder finalHolder = holder;
        // The listener is replaced on every bind, so position and turnover always refer to the row
        // now shown. Expanding fills the details lazily through setInfo; collapsing only hides
        // them.
        holder.shortItem.setOnClickListener(view1 -> {
            if (isLoading) {
                return;
            }

            if (isShowDetail.get(position)) {
                isShowDetail.set(position, false);
                PublicService.openSubItemB(finalHolder.itemIcon, finalHolder.longItem, false, DirectionTypes.DOWN);
            } else {
                isShowDetail.set(position, true);
                setInfo(finalHolder, turnover);
                isLoading = true;
                // After an expand, taps on every row are blocked for 300 ms.
                postUiDelayed(() -> isLoading = false, 300);
            }
        });

        // Rows that are still hidden fade in when they are bound.
        if (view.getVisibility() == View.GONE) {
            AnimationService.fadeInViewsSequentially(100, view);
        }

        PublicService.setRippleEffect(holder.shortItem);
    }

    /**
     * Fills the voucher number, term and description only when a row is opened, then animates the
     * detail section open.
     */
    private void setInfo(ViewHolder holder, VmTurnovers turnover) {
        PublicService.boldKeyValue(holder.voucher_number, String.valueOf(turnover.voucher_number), getString(R.string.voucher_number));
        PublicService.boldKeyValue(holder.term, turnover.term, getString(R.string.term));
        PublicService.boldKeyValue(holder.description, turnover.description, getString(R.string.description));
        PublicService.openSubItemB(holder.itemIcon, holder.longItem, true, DirectionTypes.DOWN);
    }

    private void searchBoxOperations(VmStudentTurnoverData data) {
        PublicService.setRippleEffect(binding.turnoverFilterLayout);
        PublicService.setRippleEffect(binding.turnoverFilterItemButton);

        // Passes the panel's current visibility, so each click toggles it between open and closed.
        binding.turnoverFilterLayout.setOnClickListener(view -> PublicService.newManagePointer(binding.turnoverFilterArrow, null, binding.turnoverFilterItemLayout, binding.turnoverFilterItemLayout.getVisibility() == View.VISIBLE, itemLayoutHeight));
        // Every radio choice only changes which inputs are enabled; filtering waits for the apply
        // button.
        binding.filterRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.turnover_filter_item_all_check) {
                checkFiltersAllow();
            } else if (checkedId == R.id.turnover_filter_item_term_check) {
                checkFiltersAllow();
            } else if (checkedId == R.id.turnover_filter_item_time_check) {
                checkFiltersAllow();
            }
        });

        // Shows the text of the chosen term in the filter box.
        if (currentTerm != null) {
            binding.turnoverFilterItemCurrentTerm.setText(currentTerm.text);
        }

        datePickerListeners();
        setTermSpinner();

        binding.turnoverFilterItemButton.setOnClickListener(new DebounceClickListenerHelpers(_view -> {
            // The time filter requires both dates. It compares the first ten characters of each
            // row's date with the range through DateService. A row date shorter than ten
            // characters would throw.
            if (binding.turnoverFilterItemTimeCheck.isChecked()) {
                if (binding.turnoverFilterItemStartDate.getText().toString().isEmpty() || binding.turnoverFilterItemEndDate.getText().toString().isEmpty()) {
                    ToastService.error(getString(R.string.please_select_start_and_end_date), getApplicationContext());
                    return;
                }
                filteredList = new ArrayList<>();
                for (VmTurnovers turnover : data.turnovers) {
                    if (DateService.isBetweenPersianDates(
                            turnover.date.substring(0, 10),
                            binding.turnoverFilterItemStartDate.getText().toString(),
                            binding.turnoverFilterItemEndDate.getText().toString())
                    ) {
                        filteredList.add(turnover);
                    }
                }
            } else if (binding.turnoverFilterItemTermCheck.isChecked()) {
                filteredList = new ArrayList<>();
                for (VmTurnovers turnover : data.turnovers) {
                    if (String.valueOf(turnover.term_id).equals(currentTerm.value)) {
                        filteredList.add(turnover);
                    }
                }
            } else if (binding.turnoverFilterItemAllCheck.isChecked()) {
                // The all filter copies every loaded row.
                filteredList = new ArrayList<>(data.turnovers);
            }

            // Passes true, as the header click does when the panel is showing, so the panel closes
            // after the filter is applied.
            PublicService.newManagePointer(binding.turnoverFilterArrow, null, binding.turnoverFilterItemLayout, true, itemLayoutHeight);
            // The old adapter is detached, and a new one is built over the new filteredList.
            adapter = null;
            binding.turnoverRecycler.setAdapter(null);
            createTurnoverList();
        }));

        // Both buttons show a loading state on themselves. They differ only in the isForExcel flag
        // passed to print.
        binding.btnPrint.setOnClickListener(new DebounceClickListenerHelpers(_view -> {
            printService.setObjectLoading(binding.btnPrint, binding.loadingPrint);
            print(false);
        }));
        binding.btnExcel.setOnClickListener(new DebounceClickListenerHelpers(_view -> {
            printService.setObjectLoading(binding.btnExcel, binding.loadingExcel);
            print(true);
        }));
    }

    private void datePickerListeners() {
        // The chosen date strings are written into the fields that the apply button reads.
        binding.turnoverFilterItemStartDate.setOnClickListener(new DebounceClickListenerHelpers(_view -> datePicker.getDate("", new ICallbackResult() {
            @Override
            public void onResult(Boolean _result, Object _data) {
                String date = (String) _data;
                binding.turnoverFilterItemStartDate.setText(date);
            }
        })));

        binding.turnoverFilterItemEndDate.setOnClickListener(new DebounceClickListenerHelpers(_view -> datePicker.getDate("", new ICallbackResult() {
            @Override
            public void onResult(Boolean _result, Object _data) {
                String date = (String) _data;
                binding.turnoverFilterItemEndDate.setText(date);
            }
        })));
    }

    /**
     * Reads turnoverData rather than the data argument; on the load path both are the same object.
     * LinkedHashSet keeps first-seen order and drops entries that VmTurnovers treats as equal.
     * Whether each term appears once therefore depends on that class's equals.
     */
    private void setTermSpinner() {
        Set<VmTurnovers> uniqueTerms = new LinkedHashSet<>(turnoverData.turnovers);
        List<VmTurnovers> list = new ArrayList<>(uniqueTerms);
        // Each spinner row shows the row's term name.
        PublicSpinnerAdapter adapter = new PublicSpinnerAdapter<VmTurnovers>(context, list, R.layout.custom_spinner_item, (view, item, pos) -> {
            TextViewLm termTitle = view.findViewById(R.id.spinner_item_text);
            termTitle.setText(item.term);
        });
        binding.turnoverFilterItemTermSpinner.setAdapter(adapter);

        binding.turnoverFilterItemTermSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // The empty check keeps an empty list from being indexed.
                if (!list.isEmpty()) {
                    currentTerm.value = String.valueOf(list.get(position).term_id);
                    currentTerm.text = String.valueOf(list.get(position).term);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The term spinner and the current-term box are enabled and restyled only when the term radio
     * is checked. The two date fields are enabled only when the time radio is checked.
     */
    private void checkFiltersAllow() {
        binding.turnoverFilterItemTermSpinner.setEnabled(binding.turnoverFilterItemTermCheck.isChecked());
        binding.turnoverFilterItemTermSpinner.setBackgroundResource(binding.turnoverFilterItemTermCheck.isChecked() ? R.drawable.back_custom_spinner_white : R.drawable.back_custom_spinner_icon);
        binding.turnoverFilterItemCurrentTerm.setBackgroundResource(binding.turnoverFilterItemTermCheck.isChecked() ? R.drawable.back_public_white_stroke_border : R.drawable.back_public_glass_stroke_gray);

        binding.turnoverFilterItemStartDate.setTVEnabled(binding.turnoverFilterItemTimeCheck.isChecked());
        binding.turnoverFilterItemEndDate.setTVEnabled(binding.turnoverFilterItemTimeCheck.isChecked());
    }

    /**
     * A row with bes above zero is shown as creditor, with the bes amount and green styling. Any
     * other row, including one where both amounts are zero, is shown as debtor with the bed amount
     * and red styling. For example, bes 0 and bed 700 give debtor, 700.
     */
    private void setStatusText(VmTurnovers turnover, ViewHolder _holder) {
        String status;
        long price;
        int mainColor;

        if (turnover.bes > 0) {
            status = getString(R.string.creditor);
            price = turnover.bes;
            mainColor = Color.parseColor(getString(R.color.green));
            _holder.typeIcon.setImageResource(R.drawable.icon_up_green);
            PublicService.setColorVector(_holder.itemIcon, R.drawable.icon_arrow_primary, mainColor);
            PublicService.boldEnterKeyValueColor(_holder.status, PublicService.numberFormatter(price), status, mainColor);
            _holder.divider.setDividerColor(Color.parseColor(getString(R.color.lightGreen)));
            // The row backgrounds are tinted only when those layouts were found in the item view.
            if (_holder.shortItem != null) {
                PublicService.setColorDrawable(_holder.shortItem, Color.parseColor(getString(R.color.iconGreen)));
            }
            if (_holder.longItem != null) {
                PublicService.setColorDrawable(_holder.longItem, Color.parseColor(getString(R.color.iconGreen)));
            }
        } else {
            status = getString(R.string.debtor);
            price = turnover.bed;
            mainColor = Color.parseColor(getString(R.color.red_text));
            _holder.typeIcon.setImageResource(R.drawable.icon_down_red);
            PublicService.setColorVector(_holder.itemIcon, R.drawable.icon_arrow_primary, mainColor);
            PublicService.boldEnterKeyValueColor(_holder.status, PublicService.numberFormatter(price), status, mainColor);
            _holder.divider.setDividerColor(Color.parseColor(getString(R.color.lightRed)));
            if (_holder.shortItem != null) {
                PublicService.setColorDrawable(_holder.shortItem, Color.parseColor(getString(R.color.iconRed)));
            }
            if (_holder.longItem != null) {
                PublicService.setColorDrawable(_holder.longItem, Color.parseColor(getString(R.color.iconRed)));
            }
        }
    }

    /**
     * Sums bed and bes over the rows now in filteredList, so the printout follows the active
     * filter. The sums are added onto the starting values of the new VmTurnover, and an empty list
     * leaves those values as they are.
     */
    public void print(boolean isForExcel) {
        printService.isForExcel = isForExcel;

        VmTurnover turnover = new VmTurnover();
        turnover.rptTitle = "";
        turnover.isPerson = false;
        turnover.branch_title = branchTitle;

        for (VmTurnovers t : filteredList) {
            turnover.bed += t.bed;
            turnover.bes += t.bes;
        }

        printService.printGrid(filteredList, FastReportFiles.Turnovers, turnover);
    }

    /**
     * Makes separate RadioButtons act as one group in which one button always stays checked.
     * Checking a button unchecks the others, and unchecking the last checked button checks it
     * again. isInternalCheck is a one-element array so the lambda can change it. It stops the
     * nested setChecked calls from running this logic again, and finally resets it even if a call
     * throws.
     */
    private void listRadioListeners(RadioButton[] radios, ICallbackResult callback) {
        final boolean[] isInternalCheck = {false};

        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            if (isInternalCheck[0]) return;

            isInternalCheck[0] = true;
            try {
                if (isChecked) {
                    for (RadioButton r : radios) {
                        if (r != buttonView && r.isChecked()) {
                            r.setChecked(false);
                        }
                    }
                } else {
                    boolean anyChecked = false;
                    for (RadioButton r : radios) {
                        if (r.isChecked()) {
                            anyChecked = true;
                            break;
                        }
                    }
                    if (!anyChecked) {
                        ((RadioButton) buttonView).setChecked(true);
                    }
                }
            } finally {
                isInternalCheck[0] = false;
            }

            // Nested changes return early, before this point. The callback therefore runs once per
            // outer change, with that change's isChecked value.
            if (callback != null) {
                callback.onResult(isChecked, null);
            }
        };

        for (RadioButton radio : radios) {
            // The previous listener is cleared first. Each button then gets the shared handler
            // wrapped in a debounce listener with a 2000 argument.
            radio.setOnCheckedChangeListener(null);
            radio.setOnCheckedChangeListener(new DebounceCheckedChangeListener(onCheckedChangeListener, 2000));
        }
    }

    /**
     * Looks up a row's views once. bindList stores the holder in the view's tag and reuses it when
     * the view is recycled.
     */
    private static class ViewHolder {
        public ConstraintLayout shortItem, longItem;
        public TextView date, remained, term, voucher_number, description, detection, status;
        public ImageView itemIcon, typeIcon;
        public MaterialDivider divider;

        public ViewHolder(View view) {
            shortItem = view.findViewById(R.id.turnover_short_item_layout);
            longItem = view.findViewById(R.id.turnover_long_item_layout);
            date = view.findViewById(R.id.turnover_date);
            remained = view.findViewById(R.id.turnover_remained);
            term = view.findViewById(R.id.turnover_term);
            voucher_number = view.findViewById(R.id.turnover_voucher_number);
            description = view.findViewById(R.id.turnover_description);
            detection = view.findViewById(R.id.turnover_detection);
            itemIcon = view.findViewById(R.id.turnover_arrow_icon);
            divider = view.findViewById(R.id.turnover_divider);
            status = view.findViewById(R.id.turnover_status);
            typeIcon = view.findViewById(R.id.turnover_item_icon);
        }
    }
}
