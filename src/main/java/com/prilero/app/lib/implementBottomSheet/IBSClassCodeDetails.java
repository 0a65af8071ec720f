/*
 * Loads the details of one class code from the server and shows them in a bottom sheet as labelled
 * text rows. The sheet calls onResult, which binds the rows from the sheet's custom view, puts a
 * shimmer over them and starts a GET request. On success the JSON is parsed and fillData writes
 * each row on the UI thread, then stops the shimmer. A null response or a failed request closes
 * the sheet instead. Price and registration count are filled only for Personnel and Manager
 * members; everyone else sees "-".
 */
package com.prilero.app.lib.implementBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.classCodeDetails.VmClassCodeDetails;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class IBSClassCodeDetails implements ICallbackResult
{
    Activity activity;
    Context context;
    ShimmerViewService shimmerService ;
    HttpHandlerService http;
    /**
     * Kept as text because it is only appended to the request URL.
     */
    String classCodeId;
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    /**
     * These stay null until onResult binds them, so initShimmer and fillData must not run before
     * that.
     */
    TextViewLm classCode,Department,section,level,teacher,price,type,startClass,midterm,endClass,gender,capacity,registrationCount,sessionsCount,classTime,roomNumber,holding,priceCalculation,description ;
    PublicPagingAdapter<VmClassCodeDetails> adapter;
    /**
     * Set in onResult from HotValues.memberType; it decides whether price and registration count
     * are shown.
     */
    boolean isPersonnel = false;

    public IBSClassCodeDetails(BottomSheetService bottomSheet, Activity activity, Integer classCodeId, HttpHandlerService http, ICallbackResult callback)
    {
        this.bottomSheet = bottomSheet;
        // String.valueOf on a null Integer gives the text "null", which would then go into the URL
        // as it is.
        this.classCodeId = String.valueOf(classCodeId);
        this.callback = callback;
        this.activity = activity;
        this.http = http;
    }
    @Override
    public void onResult(Boolean success, Object data)
    {
       // The success and data arguments are not read. The method takes the sheet's custom view, so
       // it must run only once that view exists. The application context stored here is later used
       // for all string lookups in fillData.
       View view = this.bottomSheet.getCustomView();
       this.context = this.activity.getApplicationContext();
       classCode = view.findViewById(R.id.class_code);
       Department = view.findViewById(R.id.department);
       section = view.findViewById(R.id.section);
       level = view.findViewById(R.id.level);
       teacher = view.findViewById(R.id.teacher);
       price = view.findViewById(R.id.price);
       type = view.findViewById(R.id.type);
       startClass = view.findViewById(R.id.start_class);
       midterm = view.findViewById(R.id.midterm);
       endClass = view.findViewById(R.id.end_class);
       gender = view.findViewById(R.id.gender);
       capacity = view.findViewById(R.id.capacity);
       registrationCount = view.findViewById(R.id.registration_count);
       sessionsCount = view.findViewById(R.id.sessions_count);
       classTime = view.findViewById(R.id.class_time);
       roomNumber = view.findViewById(R.id.room_number);
       holding = view.findViewById(R.id.holding);
       priceCalculation = view.findViewById(R.id.price_calculation);
       description = view.findViewById(R.id.description);

       // Only Personnel and Manager set the flag; any other member type leaves it false.
       if(HotValues.memberType == InsMemberTypes.Personnel || HotValues.memberType == InsMemberTypes.Manager){isPersonnel = true;}

       // The shimmer is created over the bound rows before the request starts, so both fillData
       // and onFailure have a shimmer to stop.
       initShimmer();
       loadData();
    }

    private void initShimmer()
    {
       this.shimmerService = new ShimmerViewService(this.activity,new View[]{classCode,Department,section,level,teacher,price,type,startClass,midterm,endClass,gender,capacity,registrationCount,sessionsCount,classTime,roomNumber,holding,priceCalculation,description});
    }

    private void loadData()
    {
       // For example, classCodeId 42 gives "api/class/code/details?classCodeId=42", a path
       // relative to whatever base HttpHandlerService uses.
       String apiUrl = "api/class/code/details?classCodeId=" + String.valueOf(classCodeId);
       http.get(apiUrl,new INetworkCallback() {
           @Override
           public void onSuccess(JsonElement response) {
               // A null response is taken as no access: a toast is shown and the sheet is
               // dismissed without filling or stopping the shimmer, because the whole dialog goes
               // away.
               if(!PublicService.isActivityValid(bottomSheet)){return;}
               if(response == null){ToastService.error(bottomSheet.getString(R.string.not_access_this_operation),context);bottomSheet.safeDismissDialog(); return;}

               // Parsing runs on the callback's thread; only the view work is moved to the UI
               // thread.
               VmClassCodeDetails vm = PublicHelpers.fromJson(response, VmClassCodeDetails.class);
               bottomSheet.requireActivity().runOnUiThread(new Runnable() {
                   @Override
                   public void run()
                   {
                       // Checked again because the sheet can close between posting the runnable
                       // and running it.
                       if(!PublicService.isActivityValid(bottomSheet)){return;}
                       fillData(vm);
                   }
               });
           }

           @Override
           public void onFailure(Throwable error)
           {
               // On failure no message is shown; the shimmer is stopped and the sheet closed, both
               // on the UI thread.
               if(!PublicService.isActivityValid(bottomSheet)){return;}
               bottomSheet.requireActivity().runOnUiThread(new Runnable() {
                   @Override
                   public void run()
                   {
                       if(!PublicService.isActivityValid(bottomSheet)){return;}
                       shimmerService.stop();
                       bottomSheet.safeDismissDialog();
                   }
               });
           }
       });
    }

    private void fillData(VmClassCodeDetails data)
    {
       // Plain rows go through boldKeyValue as value plus label. String.valueOf turns a null field
       // into the text "null" rather than leaving the row blank.
       PublicService.boldKeyValue(classCode,String.valueOf(data.class_code),context.getString(R.string.class_code));
       PublicService.boldKeyValue(Department,data.department,context.getString(R.string.department));
       PublicService.boldKeyValue(section,String.valueOf(data.course),context.getString(R.string.course));
       // Level, class time, holding and description go through summarizeListener inside post, so
       // they run later from the view's message queue. This one is posted on classTime but writes
       // into the level view.
       classTime.post(() -> PublicService.summarizeListener(context, level,context.getString(R.string.level) + context.getString(R.string.colon) + data.level, PrileroThemeUtils.primaryColor));
       PublicService.boldKeyValue(teacher,data.teacher,context.getString(R.string.teacher));
       // The ternary means data.price is only read for personnel. longValue drops any fraction
       // before formatting, so 1250.75 is shown as the formatted 1250.
       PublicService.boldKeyValue(price,isPersonnel ? PublicService.numberFormatter(data.price.longValue()) : "-",context.getString(R.string.value));
       PublicService.boldKeyValue(type,String.valueOf(data.class_type),context.getString(R.string.type));
       PublicService.boldKeyValue(startClass,String.valueOf(data.start_date),context.getString(R.string.start_class));
       PublicService.boldKeyValue(midterm,String.valueOf(data.mid_date),context.getString(R.string.midterm));
       PublicService.boldKeyValue(endClass,String.valueOf(data.end_date),context.getString(R.string.end_class));
       PublicService.boldKeyValue(gender,String.valueOf(data.gender_text),context.getString(R.string.gender));
       PublicService.boldKeyValue(capacity,String.valueOf(data.capacity),context.getString(R.string.capacity));
       // Registration count uses the same isPersonnel gate as price.
       PublicService.boldKeyValue(registrationCount,isPersonnel ? String.valueOf(data.reg_count) : "-",context.getString(R.string.register_count));
       PublicService.boldKeyValue(sessionsCount,String.valueOf(data.session_count),context.getString(R.string.session_count));
       classTime.post(() -> PublicService.summarizeListener(context, classTime, context.getString(R.string.class_time) + context.getString(R.string.colon) + data.class_time, PrileroThemeUtils.primaryColor));
       PublicService.boldKeyValue(roomNumber,String.valueOf(data.class_number),context.getString(R.string.class_number));
       holding.post(() -> PublicService.summarizeListener(context, holding, context.getString(R.string.holding) + context.getString(R.string.colon) + data.holding_type, PrileroThemeUtils.primaryColor));
       PublicService.boldKeyValue(priceCalculation,String.valueOf(data.calc_type),context.getString(R.string.calc_type));
       // A null description becomes an empty string, so only the label and colon are shown.
       description.post(() -> PublicService.summarizeListener(context,description, context.getString(R.string.description) + context.getString(R.string.colon) + (data.description != null ? data.description : ""),PrileroThemeUtils.primaryColor));

       // This runs before the posted summaries above, so those four rows are filled in after the
       // shimmer is stopped.
       this.shimmerService.stop();
    }



}
