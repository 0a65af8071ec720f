/*
 * Fills a bottom sheet with a scrollable, searchable list of levels and hands the tapped level
 * back to the caller. The constructor only stores the sheet, the callback and a copy of the level
 * list. The sheet later calls onResult once its custom view exists; onResult finds the views,
 * hides the confirm button and builds the list. Tapping a row reports that row's model through the
 * callback with true and then dismisses the sheet, so there is no multi-select and no confirm
 * step.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.onlineGetLevels.saveResult.VmOLGetLevelSaveResultLevel;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;

import java.util.ArrayList;
import java.util.List;

public class IBSLevelOnlineGetLevel implements ICallbackResult {
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    ButtonLm btnConfirm;
    RecyclerView recycler;
    PublicPagingAdapter<VmOLGetLevelSaveResultLevel> adapter;
    SearchViewCustom customSearchView;
    List<VmOLGetLevelSaveResultLevel> allLevels;
    TextViewIcon title;
    public IBSLevelOnlineGetLevel(BottomSheetService sheet, List<VmOLGetLevelSaveResultLevel> allLevels, ICallbackResult callback) {
        this.bottomSheet = sheet;
        this.callback = callback;
        // Copied so that the removal in createList does not change the list the caller passed in.
        this.allLevels = new ArrayList<>(allLevels);
    }
    @Override
    public void onResult(Boolean isOk, Object data) {
        View view = bottomSheet.getCustomView();
        recycler = view.findViewById(R.id.recycler);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        title = view.findViewById(R.id.bs_title);
        customSearchView = view.findViewById(R.id.customSearchView);
        btnConfirm.setVisibility(View.GONE);
        title.setText("انتخاب سطح");
        title.setIconSrc(R.drawable.icon_book_primary);
        createList();
    }

    private void createList() {
        // Drops the first entry of the copy before it is displayed. The list must hold at least
        // one item, or ArrayList.remove throws IndexOutOfBoundsException.
        allLevels.remove(0);
        customSearchView.clearText();
        adapter = new PublicPagingAdapter<>(allLevels, R.layout.custom_holding_form_class_code_item, this::bindList, recycler, null);
        recycler.setLayoutManager(new LinearLayoutManager(bottomSheet.getContext()));
        recycler.setAdapter(adapter);
        customSearchView.setFilter(adapter);
    }

    private void bindList(View convertView, VmOLGetLevelSaveResultLevel model, int position) {
        // Row views are reused, so the holder is cached in the view's tag. It is built, and its
        // findViewById lookups run, only the first time a given view is bound.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Both branches set a background, so a recycled row never keeps the selected look of a
        // model it showed earlier.
        if (model.isSelected()) {
            holder.parentLy.setBackgroundResource(R.drawable.back_register_selectable_item_stroke);
        } else {
            holder.parentLy.setBackgroundResource(R.drawable.back_public_white_radius_10);
        }

        // رویداد کلیک
        holder.parentLy.setOnClickListener(v -> {
            // The callback receives the row's model itself rather than a position, so the result
            // stays correct while the search filter has narrowed the list.
            callback.onResult(true, model);
            bottomSheet.safeDismissDialog();
        });

        // تنظیم تگ‌های نمایشی
        PublicService.boldEnterKeyValue(holder.course, String.valueOf(model.course_name), bottomSheet.getString(R.string.course));
        PublicService.boldEnterKeyValue(holder.level, String.valueOf(model.level_name), bottomSheet.getString(R.string.level_summary));
    }
    /**
     * Holds one row's views. Once per view it also hides the teacher line and centers the course
     * text, because this list shows only course and level.
     */
    private static class ViewHolder {
        LinearLayout parentLy;
        TextViewLm course, teacher, level;
        FrameLayout deleteClass;

        public ViewHolder(View itemView) {
            parentLy = itemView.findViewById(R.id.parent_ly);
            course = itemView.findViewById(R.id.class_code);
            teacher = itemView.findViewById(R.id.teacher);
            level = itemView.findViewById(R.id.level);
            deleteClass = itemView.findViewById(R.id.delete_class);
            teacher.setVisibility(View.GONE);
            course.setGravity(Gravity.CENTER);
        }
    }
}
