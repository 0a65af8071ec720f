/*
 * Drives the first step of the exam-holding form. It loads the holding info and the branch's
 * students over HTTP, then lets the user pick a holding type: type 0 shows a term spinner and a
 * class-code picker, and type 5 shows a person picker. Picks are made in bottom sheets, listed in
 * the shared recycler, and copied into the activity-scoped HoldingSharedViewModel after each
 * change. The two HTTP requests start together in onCreateView and may finish in either order, so
 * the person list is restored by whichever of them finishes last. On next, the selections are
 * written into the holding model and posted, and a successful reply opens step two.
 */
package com.prilero.app.fragments.onlineExam.holdingForm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.common.onlineExam.holdingForm.HoldingActivity;
import com.prilero.app.activities.common.onlineExam.holdingForm.HoldingSharedViewModel;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingCreateExamData;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormClassCodes;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormInfo;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormSelectperson;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormStudent;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest.VmCrudResultExamRequest;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSHoldingFormClassCode;
import com.prilero.app.lib.implementBottomSheet.IBSHoldingFormSelectPerson;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HoldingFormStepOneFragment extends Fragment {

	/**
	 * The "isUpdate" key is a bare literal in both newInstance and onCreate, so the two spellings
	 * must stay equal.
	 */
	private static final String ARG_HOLDING_ID = "param1";
	private static final String ARG_BRANCH_ID = "param2";
	TextViewLm warning;

	/**
	 * The "0" defaults mean no id; loadDataSpinner sends them unchanged, while
	 * loadDataSpinnerSelectPerson treats "0" as missing.
	 */
	String mHoldingId = "0";
	String mbranchId = "0";
	View view;
	boolean isUpdate = false;
	/**
	 * Set only by the holding-info success callback; most methods return early while it is null.
	 */
	VmHoldingCreateExamData responseModel;
	/**
	 * Not a copy but the very object held in responseModel.holding_info, so every write to
	 * holding_type, term_id or the id lists also changes the response model; it is also the
	 * request body posted by sendExamRequest.
	 */
	VmHoldingFormInfo showExamModel;
	Spinner holdingTypeSpinner, classesSpinner, termSpinner, selectPersonSpinner;
	RecyclerView recycler;
	TextViewIcon classes, term, selectPerson;
	TextViewLm listTitle;
	ButtonLm backBtn, nextStepBtn;
	/**
	 * The working selections; each change is copied into sharedVM as a new list, so the view model
	 * never shares these list objects.
	 */
	List<VmHoldingFormClassCodes> selectedClassesList = new ArrayList<>();
	List<VmHoldingFormStudent> selectedPersonsList = new ArrayList<>();
	BottomSheetService bottomSheet;
	/**
	 * Only one adapter is attached to the recycler at a time; switching the holding type empties
	 * and drops the other one.
	 */
	PublicPagingAdapter<VmHoldingFormClassCodes> classAdapter;
	PublicPagingAdapter<VmHoldingFormStudent> studentAdapter;
	private IActivityObjectProvider provider;
	/**
	 * Null until the students request succeeds (an empty list if parsing fails), and
	 * showSelectPerson uses null to put off restoring saved users.
	 */
	List<VmHoldingFormStudent> studentList;
	FrameLayout layout_2;
	ToolbarService toolbarService;
	HoldingSharedViewModel sharedVM;

	public HoldingFormStepOneFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param _isUpdate Whether an existing holding is being edited.
	 * @param holdingId Holding id.
	 * @param branchId Branch id.
	 * @return A new instance of fragment HoldingFormStepOneFragment.
	 */
	public static HoldingFormStepOneFragment newInstance( boolean _isUpdate, String holdingId, String branchId) {
		HoldingFormStepOneFragment fragment = new HoldingFormStepOneFragment();
		Bundle args = new Bundle();
		// Null ids are stored as "0", so onCreate never reads a null id from these arguments.
		args.putString(ARG_HOLDING_ID, holdingId == null ? "0" : holdingId);
		args.putString(ARG_BRANCH_ID, branchId == null ? "0" : branchId);
		args.putBoolean("isUpdate", _isUpdate);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mHoldingId = getArguments().getString(ARG_HOLDING_ID, "0");
			isUpdate = getArguments().getBoolean("isUpdate", false);
			mbranchId = getArguments().getString(ARG_BRANCH_ID, "0");
		}
		if (getActivity() != null) {
			// Scoped to the activity so that step two, created in openStepTwo, reads the same
			// instance.
			sharedVM = new ViewModelProvider(requireActivity()).get(HoldingSharedViewModel.class);
		}
	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// If the host does not implement the interface, provider stays null and both loaders
		// return without requesting anything.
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
	public void onDestroyView() {
		// Releases the toolbar and empties both adapters, because onCreateView finds every view
		// again and builds new ones.
		if(toolbarService != null) { toolbarService.release(); toolbarService = null; }
		if(classAdapter != null) classAdapter.deletePaginate(new ArrayList<>());
		if(studentAdapter != null) studentAdapter.deletePaginate(new ArrayList<>());
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_holding_form_step_one, container, false);
		holdingTypeSpinner = view.findViewById(R.id.holding_type_spinner);
		recycler = view.findViewById(R.id.recycler);
		termSpinner = view.findViewById(R.id.term_spinner);
		classesSpinner = view.findViewById(R.id.classes_spinner);
		selectPersonSpinner = view.findViewById(R.id.select_person_spinner);
		term = view.findViewById(R.id.term);
		classes = view.findViewById(R.id.classes);
		selectPerson = view.findViewById(R.id.select_person);
		backBtn = view.findViewById(R.id.back_btn);
		nextStepBtn = view.findViewById(R.id.next_step_btn);
		layout_2 = view.findViewById(R.id.container);
		listTitle = view.findViewById(R.id.listTitle);
		warning = view.findViewById(R.id.holding_form_warning_text);
		// Covers the case where onCreate ran without an attached activity and so left sharedVM
		// null.
		if (sharedVM == null && getActivity() != null) {
			sharedVM = new ViewModelProvider(requireActivity()).get(HoldingSharedViewModel.class);
		}

		// initView disables next before the asynchronous loads start; back and next only get
		// listeners once holding info arrives.
		initView();
		loadDataSpinner();
		loadDataSpinnerSelectPerson();
		spinnerSelectPersonClick();
		spinnerClassClick();

		return view;
	}

	private void initView() {
		String title = getString(R.string.exam_holdinds);
		int icon = R.drawable.icon_dashboard_teacher_holding_exam_management_primary;

		toolbarService = new ToolbarService(getActivity(), view.findViewById(R.id.toolbar), 0, icon, title);
		// Re-enabled in the holding-info success callback, so next cannot be pressed before
		// showExamModel exists.
		nextStepBtn.setBtnEnabled(false);
	}

	private void loadDataSpinner() {
		if (provider == null || provider.getHttp() == null) return;


		String useHoldingId = (mHoldingId != null) ? mHoldingId : "0";
		String bid = (mbranchId != null) ? mbranchId : "0";


		// For example, holding "12" and branch "4" request
		// api/exam/holding/info?holdingId=12&branchId=4.
		provider.getHttp().get(
				"api/exam/holding/info?holdingId=" + useHoldingId + "&branchId=" + bid,
				new INetworkCallback() {
					@Override
					public void onSuccess(JsonElement response) {
						// The reply can arrive after the fragment was removed, and touching views
						// or resources then would fail.
						if (!isAdded()) return;
						FragmentActivity activity = getActivity();
						if (!PublicService.isActivityValid(activity)) return;

						responseModel = PublicHelpers.fromJson(response, VmHoldingCreateExamData.class);
						// A reply that fails to parse or lacks holding_info is dropped silently,
						// leaving next disabled.
						if (responseModel == null || responseModel.holding_info == null) return;


						if (activity instanceof HoldingActivity) {
							((HoldingActivity) activity).holdingInfo = responseModel;
						}


						if (sharedVM != null) {
							sharedVM.holdingInfo = responseModel;
							sharedVM.branchId = bid;
							// When editing a holding that was already held, all four spinners are
							// locked; in any other case they are unlocked.
							if(isUpdate && sharedVM.holdingInfo.holding_info.is_held) {
								selectPersonSpinner.setEnabled(false);
								holdingTypeSpinner.setEnabled(false);
								termSpinner.setEnabled(false);
								classesSpinner.setEnabled(false);
							} else {
								holdingTypeSpinner.setEnabled(true);
								selectPersonSpinner.setEnabled(true);
								termSpinner.setEnabled(true);
								classesSpinner.setEnabled(true);
							}
						}


						// prepareShowExamModel must run first, because the type listener and the
						// preselection loop dereference showExamModel.
						prepareShowExamModel();
						setSpinnerTypeHolding();
						clickListener();
						nextStepBtn.setBtnEnabled(true);

						// The warning follows is_held alone, whether or not this is an edit.
						if(responseModel.holding_info.is_held)
							warning.setVisibility(View.VISIBLE);
						else warning.setVisibility(View.GONE);
					}
					@Override
					public void onFailure(Throwable t) {
						if (!isAdded()) return;
						ToastService.error("خطا در دریافت اطلاعات", getContext());
					}
				}
		);
	}


	private void prepareShowExamModel() {
		this.showExamModel = responseModel.holding_info;

		// Fills a missing or zero branch_id from the argument, for example 0 with mbranchId "7"
		// becomes 7; a non-numeric argument leaves it unchanged.
		if (this.showExamModel.branch_id == null || this.showExamModel.branch_id == 0)
		{
			try
			{
				this.showExamModel.branch_id = Integer.parseInt(mbranchId);
			}
			catch (Exception e) { }
		}
	}

	private void setSpinnerTypeHolding() {
		if (!isAdded() || responseModel ==  null || responseModel.holding_types == null)  return;

		PublicSpinnerAdapter<VmNumberSelectList> adapter = new PublicSpinnerAdapter<>(
				getContext(),
				responseModel.holding_types,
				R.layout.custom_spinner_item,
				(view, item, position) -> {
					TextViewLm tv = view.findViewById(R.id.spinner_item_text);
					tv.setText(item.text);
				}
		);

		holdingTypeSpinner.setAdapter(adapter);

		holdingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Fires for user picks and for the programmatic setSelection below; each pick
				// overwrites holding_type before branching.
				if (responseModel == null || position >= responseModel.holding_types.size()) return;

				VmNumberSelectList item = responseModel.holding_types.get(position);
				showExamModel.holding_type = item.value;

				// Type 0 switches to the class panel and type 5 to the person panel; any other
				// value only records holding_type and leaves the panels as they are.
				if (item.value == 0) {
					showSelectClassCode();
				} else if (item.value == 5) {
					// The person type needs the current term from HotValues; without it an error
					// toast is shown and the panel stays hidden, though holding_type is already 5.
					if (HotValues.currentTerm == null || HotValues.currentTerm.value == null || HotValues.currentTerm.value.isEmpty()){
						ToastService.error("ترم جاری مشخص نشده است", getContext());
						return;
					}
					try {
						// A non-numeric term keeps the previous term_id, yet the person panel
						// still opens.
						showExamModel.term_id = Integer.parseInt(HotValues.currentTerm.value);
					} catch (NumberFormatException e) { }
					showSelectPerson();
				}
			}

			@Override public void onNothingSelected(AdapterView<?> parent) {}
		});

		// Preselects the saved type by value; the first match selects, locks the spinner when
		// editing a held holding, and ends the loop.
		for (int i = 0; i < responseModel.holding_types.size(); i++) {
			if (showExamModel.holding_type != null &&
					showExamModel.holding_type.equals( responseModel.holding_types.get(i).value)) {
				holdingTypeSpinner.setSelection(i);
				if(isUpdate && showExamModel.is_held)
				{
					holdingTypeSpinner.setEnabled(false);
				}
				return;
			}
		}
	}

	private void showSelectClassCode() {
		term.setVisibility(View.VISIBLE);
		termSpinner.setVisibility(View.VISIBLE);
		classes.setVisibility(View.VISIBLE);
		classesSpinner.setVisibility(View.VISIBLE);
		selectPersonSpinner.setVisibility(View.GONE);
		selectPerson.setVisibility(View.GONE);

		listTitle.setText(getString(R.string.selected_class_list));

		// Leaving the person type: students are marked unselected, the person list is emptied and
		// the student adapter is dropped, so the person sheet later opens clean.
		if(studentList != null)
			for (VmHoldingFormStudent student : studentList) {
				student.setSelected(false);
			}
		selectedPersonsList.clear();

		if(studentAdapter != null) {
			studentAdapter.deletePaginate(new ArrayList<>());
			studentAdapter = null;
		}
		if(classAdapter != null) classAdapter.deletePaginate(new ArrayList<>());
		recycler.setAdapter(null);

		// The classes spinner gets a single hint item, because classes are actually picked in the
		// bottom sheet that its touch listener opens.
		loadSpinnerTerm();
		spinnerHint(getString(R.string.warning_select_class_code), classesSpinner);

		// Restores saved class ids by matching them to class-code objects; ids absent from
		// class_codes are skipped, so ids [4, 9] with only 4 known give a one-item list.
		if(showExamModel != null && showExamModel.class_code_ids != null && !showExamModel.class_code_ids.isEmpty() && responseModel.class_codes != null) {
			Map<Integer, VmHoldingFormClassCodes> map = new HashMap<>();
			for (VmHoldingFormClassCodes item : responseModel.class_codes) {
				if(item.class_code_id != null) {
					map.put(item.class_code_id, item);
				}
			}
			selectedClassesList = new ArrayList<>();
			for (Integer classCodeId : showExamModel.class_code_ids) {
				VmHoldingFormClassCodes classCode = map.get(classCodeId);
				if(classCode != null) {
					selectedClassesList.add(classCode);
				}
			}
			if(sharedVM != null) {
				sharedVM.selectedClasses = new ArrayList<>(selectedClassesList);
			}
			createClassRecycler();
		}
	}

	private void showSelectPerson() {
		term.setVisibility(View.GONE);
		termSpinner.setVisibility(View.GONE);
		classes.setVisibility(View.GONE);
		classesSpinner.setVisibility(View.GONE);
		selectPersonSpinner.setVisibility(View.VISIBLE);
		selectPerson.setVisibility(View.VISIBLE);

		listTitle.setText(getString(R.string.selected_person_list));
		// Class codes are marked unselected so the class sheet opens empty after a switch back to
		// type 0.
		if(responseModel != null && responseModel.class_codes != null)
			for (VmHoldingFormClassCodes classCode : responseModel.class_codes) {
				classCode.setSelected(false);
			}
		selectedClassesList.clear();

		if(classAdapter != null) {
			classAdapter.deletePaginate(new ArrayList<>());
			classAdapter = null;
		}
		if(studentAdapter != null) studentAdapter.deletePaginate(new ArrayList<>());
		recycler.setAdapter(null);
		spinnerHint(getString(R.string.hint_select_person), selectPersonSpinner);
		// This runs only once students have loaded. If the type is selected before the student
		// list arrives, the saved user ids are restored when it arrives.
		if(studentList == null || showExamModel == null || showExamModel.user_ids == null || showExamModel.user_ids.isEmpty()) return;

		// Maps user_id to student so that each saved id is found without a nested scan; ids not in
		// this branch's student list are skipped.
		Map<Integer, VmHoldingFormStudent> map = new HashMap<>();
		for (VmHoldingFormStudent student : studentList) {
			if (student.user_id != null) {
				map.put(student.user_id, student);
			}
		}

		selectedPersonsList = new ArrayList<>();
		for (Integer userId : showExamModel.user_ids) {
			VmHoldingFormStudent student = map.get(userId);
			if (student != null) {
				selectedPersonsList.add(student);
			}
		}
		if(sharedVM != null) {
			sharedVM.selectedPersons = new ArrayList<>(selectedPersonsList);
		}
		createSelectPersonRecycler();
	}

	private void spinnerClassClick() {
		// Returning true consumes every touch, so the spinner never opens its own dropdown; only
		// ACTION_UP opens the sheet.
		classesSpinner.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				openSelecetClassBottomSheet();
			}
			return true;
		});
	}

	private void openSelecetClassBottomSheet() {
		if (!isAdded()) return;
		// Showing a dialog fragment after the state was saved commits a transaction that would
		// throw, so the tap is ignored.
		if (getParentFragmentManager().isStateSaved()) return;

		// Returns the hint item with value -1 until a real term is chosen.
		VmNumberSelectList selectedTerm = (VmNumberSelectList) termSpinner.getSelectedItem();
		if (selectedTerm == null || selectedTerm.value == -1) {
			ToastService.error(getString(R.string.warning_select_term), getContext());
			return;
		}
		if (responseModel == null || responseModel.class_codes == null) return;

		// When editing, class codes already picked are flagged by class_code_id so the sheet opens
		// with them ticked.
		if (isUpdate) {
			for (VmHoldingFormClassCodes selected : selectedClassesList) {
				for (VmHoldingFormClassCodes item : responseModel.class_codes) {
					if (item.class_code_id.equals(selected.class_code_id)) {
						item.selected = true;
					}
				}
			}
		}

		bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_holding_form_class_code);
		bottomSheet.callbackResult = new IBSHoldingFormClassCode(
				bottomSheet,
				requireContext(),
				selectedTerm.value,
				responseModel.class_codes,
				(isOk, data) -> {
					if (!isAdded()) return;
					// The selection is replaced only when the sheet is confirmed, so a cancelled
					// pick keeps the current classes.
					if (isOk && data instanceof List) {
						selectedClassesList.clear();
						// The callback's data is taken to be a list of class codes; the cast is
						// unchecked.
						selectedClassesList.addAll((List<VmHoldingFormClassCodes>) data);
						if(sharedVM != null) {
							sharedVM.selectedClasses = new ArrayList<>(selectedClassesList);
						}
						createClassRecycler();
					}
				}
		);
		bottomSheet.show(getParentFragmentManager(), bottomSheet.getTag());
	}

	private void createClassRecycler() {
		if(!isAdded()) return;
		// Three columns, which is why bindClassCode works out its zebra rows with position / 3.
		recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
		if (classAdapter != null) {
			classAdapter.deletePaginate(new ArrayList<>());
			classAdapter = null;
		}
		// The adapter gets its own copy, so a removal must update both selectedClassesList and the
		// adapter, as the delete handler does.
		classAdapter = new PublicPagingAdapter<>(new ArrayList<>(selectedClassesList), R.layout.custom_view_class_code, this::bindClassCode, recycler, null);
		recycler.setAdapter(classAdapter);
	}

	private void bindClassCode(View v, VmHoldingFormClassCodes item, int position) {
		TextViewLm classCode = v.findViewById(R.id.class_code);
		LinearLayout parentCustomClassCode = v.findViewById(R.id.parent_custom_class_code);
		FrameLayout deleteClass = v.findViewById(R.id.delete_class);


		PublicService.boldKeyValue(classCode, String.valueOf(item.code), getString(R.string.code));

		// Shades by grid row: positions 0 to 2 are row 0 (main background), 3 to 5 row 1
		// (alternate), and 6 starts row 2 (main).
		int row = position / 3;
		if (row % 2 == 0) {
			parentCustomClassCode.setBackgroundResource(R.color.main_background);
		} else {
			parentCustomClassCode.setBackgroundResource(R.color.zebra_row_alt);
		}

		// The delete button is hidden only when editing a holding that was already held.
		if(!isUpdate || !showExamModel.is_held) {
			deleteClass.setVisibility(View.VISIBLE);
		} else {
			deleteClass.setVisibility(View.GONE);
		}
		deleteClass.setOnClickListener(vv -> {
			if (isUpdate && showExamModel.is_held) {
				classesSpinner.setEnabled(true);
			}
			// The list and the adapter share one order, so this index is also the adapter
			// position; for example, removing index 1 from five items leaves four and re-binds
			// positions 1 to 3 so their shading is redone.
			int index = selectedClassesList.indexOf(item);
			if (index == -1) return;

			item.setSelected(false);
			selectedClassesList.remove(index);
			if(sharedVM != null) {
				sharedVM.selectedClasses = new ArrayList<>(selectedClassesList);
			}

			if(classAdapter != null) {
				classAdapter.removeItem(v, item);
				classAdapter.notifyItemRangeChanged(index, classAdapter.getItemCount() - index);
			}
		});
	}

	private void loadDataSpinnerSelectPerson() {
		if (provider == null || provider.getHttp() == null) return;


		// Without a branch id the students of branch 3 are requested
		String bid = (mbranchId != null && !mbranchId.equals("0")) ? mbranchId.toString() : "3";
		// For example, branch "4" requests api/exam/holding/branch/students/4.
		provider.getHttp().get("api/exam/holding/branch/students/" + bid,
				new INetworkCallback() {
					@Override
					public void onSuccess(JsonElement data) {
						if (!isAdded()) return;
						FragmentActivity activity = getActivity();
						if(!PublicService.isActivityValid(activity)) return;
						// This local hides the field of the same name; it holds only the students
						// reply.
						VmHoldingFormSelectperson responseModel = PublicHelpers.fromJson(data, VmHoldingFormSelectperson.class);
						// An unparseable reply becomes an empty list rather than null, so the
						// person sheet shows its empty-list toast instead of waiting for data.
						if(responseModel == null) {
							studentList = new ArrayList<>();
							return;
						}
						studentList = responseModel.students;
						// Retries the restore that showSelectPerson skipped when type 5 was
						// selected before the students arrived; it runs only while the person
						// panel is visible and nothing is selected yet.
						if (showExamModel != null && showExamModel.holding_type != null && showExamModel.holding_type == 5
								&& selectPersonSpinner.getVisibility() == View.VISIBLE && selectedPersonsList.isEmpty()) {
							showSelectPerson();
						}
					}

					@Override
					public void onFailure(Throwable error) {
						if(!isAdded()) return;
					}
				});
	}

	private void spinnerSelectPersonClick() {
		// Consumes touches the same way as the classes spinner, so the sheet replaces the
		// dropdown.
		selectPersonSpinner.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				openSelectPersonBottomSheet();
			}
			return true;
		});
	}

	private void openSelectPersonBottomSheet() {
		if (!isAdded()) return;
		if (getParentFragmentManager().isStateSaved()) return;

		if (studentList == null || studentList.isEmpty()) {
			ToastService.error("لیست دانش آموزان خالی است", getContext());
			return;
		}
		// When editing, students already picked are flagged by user_id; the inner loop stops at
		// the first match.
		if (isUpdate) {
			for (VmHoldingFormStudent selected : selectedPersonsList) {
				for (VmHoldingFormStudent item : studentList) {
					if (item.user_id.equals(selected.user_id)) {
						item.selected = true;
						break;
					}
				}
			}
		}

		bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_holding_form_class_code);
		// The sheet receives the whole branch student list and reuses the class-code sheet layout.
		bottomSheet.callbackResult = new IBSHoldingFormSelectPerson(
				bottomSheet,
				requireContext(),
				studentList,
				(isOk, data) -> {
					if (!isAdded()) return;

					// Like the class sheet, a cancelled pick here keeps the current selection.
					if (isOk && data instanceof List) {
						selectedPersonsList.clear();
						// Unchecked cast of the sheet's result to a list of students.
						selectedPersonsList.addAll((List<VmHoldingFormStudent>) data);
						if(sharedVM != null) {
							sharedVM.selectedPersons = new ArrayList<>(selectedPersonsList);
						}
						createSelectPersonRecycler();
					}
				}
		);
		bottomSheet.show(getParentFragmentManager(), bottomSheet.getTag());
	}

	private void createSelectPersonRecycler() {
		if(!isAdded()) return;
		// One column, so bindSelectPerson shades rows by position alone.
		recycler.setLayoutManager(new LinearLayoutManager(getContext()));
		if (studentAdapter != null) {
			studentAdapter.deletePaginate(new ArrayList<>());
			studentAdapter = null;
		}
		studentAdapter = new PublicPagingAdapter<>(new ArrayList<>(selectedPersonsList), R.layout.custom_view_class_code, this::bindSelectPerson, recycler, null);
		recycler.setAdapter(studentAdapter);
	}

	private void bindSelectPerson(View v, VmHoldingFormStudent item, int position) {
		TextViewLm classCode = v.findViewById(R.id.class_code);
		LinearLayout parentCustomClassCode = v.findViewById(R.id.parent_custom_class_code);
		FrameLayout deleteClass = v.findViewById(R.id.delete_class);

		// Reuses the class-code item layout and shows the student's full name in its text view.
		classCode.setText(item.user_full_name);

		if (position % 2 == 0) {
			parentCustomClassCode.setBackgroundResource(R.color.main_background);
		} else {
			parentCustomClassCode.setBackgroundResource(R.color.zebra_row_alt);
		}

		if(!isUpdate || !showExamModel.is_held) {
			deleteClass.setVisibility(View.VISIBLE);
		} else {
			deleteClass.setVisibility(View.GONE);
		}
		// Debounced, unlike the class delete button, so a double tap does not run the removal
		// twice.
		deleteClass.setOnClickListener(new DebounceClickListenerHelpers(vv -> {
			if (isUpdate && showExamModel.is_held) {
				selectPersonSpinner.setEnabled(true);
			}
			// Works out the index the same way as the class list, so the adapter position and the
			// re-bind range come from selectedPersonsList.
			int index = selectedPersonsList.indexOf(item);
			if (index == -1) return;

			item.setSelected(false);
			selectedPersonsList.remove(index);
			if(sharedVM != null) {
				sharedVM.selectedPersons = new ArrayList<>(selectedPersonsList);
			}

			if(studentAdapter != null) {
				studentAdapter.removeItem(v, item);
				studentAdapter.notifyItemRangeChanged(index, studentAdapter.getItemCount() - index);
			}
		}));
	}

	private void loadSpinnerTerm() {
		if (!isAdded()) return;
		if (responseModel == null) return;

		// The hint (value -1) comes first, so the term at index i of all_terms sits at spinner
		// position i + 1.
		List<VmNumberSelectList> items = new ArrayList<>();
		VmNumberSelectList defaultItem = new VmNumberSelectList();
		defaultItem.value = -1;
		defaultItem.text = getString(R.string.hint_select_term);
		items.add(defaultItem);

		if (responseModel.all_terms != null) {
			items.addAll(responseModel.all_terms);
		}

		PublicSpinnerAdapter<VmNumberSelectList> adapter = new PublicSpinnerAdapter<>(
				getContext(),
				items,
				R.layout.custom_spinner_item,
				(view, item, position) -> {
					TextViewLm tv = view.findViewById(R.id.spinner_item_text);
					tv.setText(item.text);
				}
		);

		termSpinner.setAdapter(adapter);
		termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Kept per listener instance, so each call of loadSpinnerTerm starts again at -1.
			private int previousTermId = -1;
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				VmNumberSelectList selectedItem = (VmNumberSelectList) parent.getItemAtPosition(position);
				if (selectedItem == null) return;

				// Choosing the hint clears term_id and every picked class.
				if (selectedItem.value == -1) {
					showExamModel.term_id = null;
					previousTermId = -1;
					clearSelectedClasses();
					return;
				}

				// Classes are cleared only when one real term is swapped for another: 3 to 5
				// clears them, but -1 to 3 keeps the classes that were just restored.
				if (previousTermId != -1 && previousTermId != selectedItem.value) {
					clearSelectedClasses();
				}
				showExamModel.term_id = selectedItem.value;
				previousTermId = selectedItem.value;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Selects the saved term by value; if none matches, the hint stays selected.
		if (showExamModel == null || showExamModel.term_id == null) return;
		for (int i = 0; i < items.size(); i++) {
			if (showExamModel.term_id.equals(items.get(i).value)) {
				termSpinner.setSelection(i);
				break;
			}
		}
	}

	private void spinnerHint(String hint, Spinner spinner) {
		// Builds a one-item adapter, so getSelectedItem on this spinner returns the hint with
		// value -1.
		List<VmNumberSelectList> items = new ArrayList<>();
		VmNumberSelectList defaultItem = new VmNumberSelectList();
		defaultItem.value = -1;
		defaultItem.text = hint;
		items.add(defaultItem);

		PublicSpinnerAdapter<VmNumberSelectList> a = new PublicSpinnerAdapter<>(
				getContext(),
				items,
				R.layout.custom_spinner_item,
				(view, item, position) -> {
					TextViewLm tv = view.findViewById(R.id.spinner_item_text);
					tv.setText(item.text);
				}
		);
		spinner.setAdapter(a);

	}

	/**
	 * Type 0 needs a term and at least one class, and type 5 needs at least one person; a null or
	 * other type passes, and a null model fails without a toast.
	 */
	private boolean validateStepOne() {
		if (showExamModel == null) return false;
		if (showExamModel.holding_type != null && showExamModel.holding_type == 0) {
			if (showExamModel.term_id == null) {
				ToastService.error("لطفا ترم را انتخاب کنید", getContext()); return false;
			}
			if (selectedClassesList.isEmpty()) {
				ToastService.error("حداقل یک کد کلاس انتخاب کنید", getContext()); return false;
			}
		}
		if (showExamModel.holding_type != null && showExamModel.holding_type == 5) {
			if (selectedPersonsList.isEmpty()) {
				ToastService.error("حداقل یک فرد انتخاب کنید", getContext()); return false;
			}
		}
		return true;
	}


	private void clickListener() {
		backBtn.setOnClickListener(v -> {
			// Goes through the dispatcher so that the activity's own back handling applies.
			requireActivity().getOnBackPressedDispatcher().onBackPressed();
		});

		nextStepBtn.setOnClickListener(new DebounceClickListenerHelpers(v -> {
			// Validation comes first, then the selections are written into the model, then the
			// model is posted.
			if (!validateStepOne()) return;
			prepareExamRequest();
			sendExamRequest();
		}));
	}

	private void prepareExamRequest() {
		// New lists on every press, so the ids reflect only the current picks; class codes 4, null
		// and 9 give [4, 9].
		showExamModel.class_code_ids = new ArrayList<>();
		showExamModel.user_ids = new ArrayList<>();

		for (VmHoldingFormClassCodes s : selectedClassesList) {
			if (s.class_code_id != null) {
				showExamModel.class_code_ids.add(s.class_code_id);
			}
		}
		for (VmHoldingFormStudent s : selectedPersonsList) {
			if (s.user_id != null) {
				showExamModel.user_ids.add(s.user_id);
			}
		}

		if(sharedVM != null) {
			sharedVM.selectedClasses = new ArrayList<>(selectedClassesList);
			sharedVM.selectedPersons = new ArrayList<>(selectedPersonsList);
		}
	}

	private void sendExamRequest
			() {
		if (provider == null || provider.getHttp() == null) return;
		// Posts showExamModel; step two opens only when succeed is true and exam_list is not
		// empty.
		provider.getHttp().post("api/exam/holding/exams/combo", showExamModel ,new INetworkCallback() {
			@Override
			public void onSuccess(JsonElement data) {
				if(!isAdded()) return;
				FragmentActivity activity = getActivity();
				if(!PublicService.isActivityValid(activity)) return;

				VmCrudResultExamRequest responseData = PublicHelpers.fromJson(data, VmCrudResultExamRequest.class);
				if(responseData == null) return;

				if(!responseData.succeed) {
					// The server's own message is shown.
					ToastService.error(responseData.message, getContext());
					return;
				}
				if(responseData.other_data == null || responseData.other_data.exam_list == null || responseData.other_data.exam_list.isEmpty()) {
					ToastService.error("هیچ آزمونی برای این کلاس تعریف نشده است", getContext());
					return;
				}

				// Step two reads the exam list, the holding info and the update flag from the
				// shared view model.
				if(sharedVM != null) {
					sharedVM.examData = responseData.other_data;
					sharedVM.holdingInfo = responseModel;
					if(showExamModel != null)
						sharedVM.holdingInfo.holding_info = showExamModel;
					sharedVM.isUpdate = isUpdate;
				}

				openStepTwo();
			}
			@Override
			public void onFailure(Throwable error) {
				if(!isAdded()) return;
				ToastService.error("خطا در ارتباط با سرور", getContext());
			}
		});

	}

	private void openStepTwo() {
		if (!isAdded()) return;
		if (getParentFragmentManager().isStateSaved()) return;

		// Added to the back stack under "HoldingFormStepTwo", so the back action reverses the
		// replace.
		HoldingFormStepTwoFragment frag = HoldingFormStepTwoFragment.newInstance(isUpdate);
		getParentFragmentManager()
				.beginTransaction()
				.replace(layout_2.getId(), frag)
				.addToBackStack("HoldingFormStepTwo")
				.commit();
	}

	private void clearSelectedClasses() {
		// Marks every class code unselected so the sheet opens clean, then empties the local and
		// shared lists, drops the adapter and puts the classes hint back.
		if (responseModel != null && responseModel.class_codes != null) {
			for (VmHoldingFormClassCodes classCode : responseModel.class_codes) {
				classCode.setSelected(false);
			}
		}

		selectedClassesList.clear();
		if(sharedVM != null) {
			// Clears the view model's own copy in place; selectedClassesList is a separate list
			// and was cleared above.
			sharedVM.selectedClasses.clear();
		}

		if (classAdapter != null) {
			classAdapter.deletePaginate(new ArrayList<>());
		}
		recycler.setAdapter(null);
		classAdapter = null;

		spinnerHint(getString(R.string.warning_select_class_code), classesSpinner);
	}

}
