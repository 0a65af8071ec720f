/*
 * Shows the documents a member still has to send, as a list in a bottom sheet, each with an upload
 * button. onResult checks that the activity and views are usable, requests media permission, shows
 * the file-size limit and builds the list from the member's required documents. Each row says
 * whether the document is optional or required and who it relates to. A tap reports the chosen
 * document to the callback, then opens the file picker. If there are no documents, the callback
 * gets false and the sheet is closed.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.insSelector.VmDocDescriptionType;
import com.prilero.app.lib.dto.common.insSelector.VmInsMembers;
import com.prilero.app.lib.dto.common.insSelector.VmSendDocument;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class IBSDocumentSend implements ICallbackResult
{
    Context context;
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    Activity activity;
    VmInsMembers item;
    VmSendDocument data;

    public IBSDocumentSend(BottomSheetService bottomSheet, Activity activity,VmInsMembers item, ICallbackResult callback)
    {
        this.bottomSheet = bottomSheet;
        this.activity = activity;
        // The activity is dereferenced here, so it must be non-null at construction even though
        // later methods check it again.
        this.context = activity.getApplicationContext();
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onResult(Boolean success, Object data)
    {
       // Each guard returns silently, so the callback is not told anything when the activity or
       // views are gone.
       if (this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed()) {return;}
       if (this.bottomSheet == null || this.bottomSheet.getCustomView() == null) {return;}

       View bs = this.bottomSheet.getCustomView();
       ExpandableRecycler recycler = bs.findViewById(R.id.doc_send_recycler);
       TextViewLm size =  bs.findViewById(R.id.doc_send_size);

       if (recycler == null || size == null) {return;}
       PublicService.getMediaPermission(this.activity);

       // The whole limit message is set, with only its file_size_limit part drawn in the theme's
       // primary color.
       PublicService.setTextWithColor(
               size,
               this.activity.getString(R.string.file_size_limit_message),
               this.activity.getString(R.string.file_size_limit),
               PrileroThemeUtils.primaryColor
       );
       createDocList(recycler);
    }

    private void createDocList(ExpandableRecycler recycler)
    {
       if (recycler == null) {return;}
       if (this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed()) {return;}

       List<VmDocDescriptionType> list = new ArrayList<>();

       // Any null link in item → sending_doc_result → required_doc leaves the list empty.
       if(this.item != null && this.item.sending_doc_result != null && this.item.sending_doc_result.required_doc != null)
       {
          list.addAll(this.item.sending_doc_result.required_doc);
       }

       // With no documents the callback gets (false, null) and the sheet is dismissed. The method
       // does not return here, so the adapter is still set over the empty list.
       if(list.isEmpty())
       {
          this.callback.onResult(false,null);
          this.bottomSheet.safeDismissDialog();
       }

       PublicRecyclerViewAdapter<VmDocDescriptionType> adapter =new PublicRecyclerViewAdapter<>(
           list,
           R.layout.custom_document_bs_item,
           (itemView, dataItem, position) ->
           {
              if (dataItem == null) {return;}
              // Inside this lambda, item is this local text view; this.item is still the
              // VmInsMembers field.
              TextViewIcon item = itemView.findViewById(R.id.doc_send_item_txt);
              TextViewLm type = itemView.findViewById(R.id.doc_send_item_type);
              TextViewLm related = itemView.findViewById(R.id.doc_send_item_related);
              ButtonLm send = itemView.findViewById(R.id.btn_sending_file);
              LottieAnimationView loading = itemView.findViewById(R.id.btn_file_Loading);

              // Every bind sets the button back to visible and hides the loading animation, so a
              // reused row starts in its ready state.
              send.setVisibility(View.VISIBLE);
              loading.setVisibility(View.GONE);

              item.setText(dataItem.title != null ? dataItem.title : "");
              String t = "",r = "";
              // For example, RequiredForStudent gives t = the "required" string and r = the
              // member's student_text, or "" if that is null. A value outside these four cases
              // leaves both empty.
              switch (dataItem.receive_type)
              {
                  case OptionalForTeacher:
                      t = context.getString(R.string.optional);
                      r = context.getString(R.string.teacher);
                      break;
                  case RequiredForTeacher:
                      t = context.getString(R.string.required);
                      r = context.getString(R.string.teacher);
                      break;
                  case OptionalForStudent:
                      t = context.getString(R.string.optional);
                      r = this.item != null && this.item.student_text != null ? this.item.student_text : "";
                      break;
                  case RequiredForStudent:
                      t = context.getString(R.string.required);
                      r = this.item != null && this.item.student_text != null ? this.item.student_text : "";
                      break;
              }
              // The type line is part1 + t + part2 with only t colored, and the related line is
              // the prefix + r with r colored.
              PublicService.setTextWithColor(type,context.getString(R.string.doc_send_type_part1) + t + context.getString(R.string.doc_send_type_part2) ,t,PrileroThemeUtils.primaryColor);
              PublicService.setTextWithColor(related,context.getString(R.string.doc_send_related) + r,r,PrileroThemeUtils.primaryColor);

              // The debounce wrapper filters repeated taps. The callback gets the document before
              // the picker opens, so the caller knows which document the pick is for. The button
              // then gives way to the loading animation until the row is bound again.
              send.setOnClickListener(new DebounceClickListenerHelpers(v2->
              {
                 if (this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed()) {return;}
                 if (this.callback != null) { this.callback.onResult(true, dataItem); }
                 PublicService.openFilePicker(this.activity);
                 send.setVisibility(View.GONE);
                 loading.setVisibility(View.VISIBLE);
              }));
           }
       );

       // The list sits inside an ExpandableRecycler, so item animations, layout prefetch and its
       // own scrolling are turned off before the adapter is set.
       recycler.setItemAnimator(null);
       LinearLayoutManager ll = new LinearLayoutManager(activity);
       ll.setItemPrefetchEnabled(false);
       recycler.setLayoutManager(ll);
       recycler.setScrollingEnabled(false);
       recycler.setAdapter(adapter);
    }



}
