/*
 * Builds the dashboard tiles for the active member type, keeps them in the static dashboardItems
 * list, and binds filtered subsets of that list to grid recyclers whose clicks launch each tile's
 * activity. setDashboardItems, or one of the initial*Items builders, must run first, because the
 * filter, lookup and navigation methods all read that static list. A tile is dropped from a view
 * when isHidden says so. isHidden checks flags in HotValues.dashboardDynamicParam first and falls
 * back to a per-institute JSON list kept in IStore, which syncHiddenState fills from those flags.
 * Badge counts are refreshed in place from the same dynamic params, and each view update is posted
 * one second later.
 */
package com.prilero.app.lib.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.common.TurnoverActivity;
import com.prilero.app.activities.common.onlineExam.holdingForm.HoldingActivity;
import com.prilero.app.activities.student.AnnouncementActivity;
import com.prilero.app.activities.student.certificates.StudentCertificateActivity;
import com.prilero.app.activities.student.classes.StudentClassesActivity;
import com.prilero.app.activities.student.classes.offlineClassList.SessionsContentActivity;
import com.prilero.app.activities.student.classes.onlineTrainingRecord.OnlineClassesVideosActivity;
import com.prilero.app.activities.student.coursePurchasedProduct.purchasedProducts.CoursePurchasedActivity;
import com.prilero.app.activities.student.factor.FactorListActivity;
import com.prilero.app.activities.student.homework.HomeworkStudentActivity;
import com.prilero.app.activities.student.instalment.InstallmentListActivity;
import com.prilero.app.activities.student.manualSettle.ManualSettleActivity;
import com.prilero.app.activities.student.onlineExam.OnlineExamActivity;
import com.prilero.app.activities.student.onlineGetLevels.OnlineGetLevelsActivity;
import com.prilero.app.activities.student.onlineTrainingClasses.OnlineTrainingClassesActivity;
import com.prilero.app.activities.student.payment.CreditActivity;
import com.prilero.app.activities.student.payment.DebtsActivity;
import com.prilero.app.activities.student.polling.PollingActivity;
import com.prilero.app.activities.student.preRegister.StudentPreRegister;
import com.prilero.app.activities.student.preRegister.StudentPreRegisterListActivity;
import com.prilero.app.activities.student.register.StudentRegister;
import com.prilero.app.activities.student.register.StudentRegisterListActivity;
import com.prilero.app.activities.student.store.StoreActivity;
import com.prilero.app.activities.teacher.classList.TeacherClassListActivity;
import com.prilero.app.activities.teacher.exam.TeacherExamHoldings;
import com.prilero.app.activities.teacher.freeTime.TeacherFreeTimeActivity;
import com.prilero.app.activities.teacher.onlineClass.TeacherOnlineTrainingClassActivity;
import com.prilero.app.activities.teacher.pollResult.PollResultActivity;
import com.prilero.app.activities.teacher.salayBill.SalaryBillListActivity;
import com.prilero.app.activities.teacher.teacherClassDates.TeacherClassDatesActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.DashboardRecyclerGroupingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.DashboardItemGroupTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.ICallbackResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Mostly static helpers that share one static tile list; the only instance state is two padding
 * sizes read from resources in the constructor.
 */
public class DashboardService
{
    
    /**
     * Shared tile list read by every lookup and filter here. The student and teacher builders
     * replace it with their full list in default order, even when they return a reordered copy.
     */
    public static ArrayList<VmDashboardItem> dashboardItems = new ArrayList<>();
    /**
     * Picks the builder by HotValues.memberType; if none of the four types matches, the empty list
     * made here is returned. Personnel and Manager yield fresh empty lists and leave the static
     * dashboardItems as it was, so the static field does not always match the returned value.
     */
    public static ArrayList<VmDashboardItem> setDashboardItems(IStore iStore)
    {
        // This local shadows the static field of the same name, so assigning it does not update
        // dashboardItems.
        ArrayList<VmDashboardItem> dashboardItems = new ArrayList<>();

        if (HotValues.memberType.equals(InsMemberTypes.Student))
            dashboardItems = initialStudentItems(iStore);

        if (HotValues.memberType.equals(InsMemberTypes.Teacher))
            dashboardItems = initialTeacherItems(iStore);

        if (HotValues.memberType.equals(InsMemberTypes.Personnel))
            dashboardItems = initialPersonnelItems();

        if (HotValues.memberType.equals(InsMemberTypes.Manager))
            dashboardItems = initialManagerItems();

        return dashboardItems;
    }
    
    /**
     * Static callback slot that release() sets back to null.
     */
    public static ICallbackResult settingChangThemeResult;
    /**
     * Returns the adapter it attaches to groupItemsRecycler, so callers can later pass it to
     * updateBadgeItems or setAnimationItems. scrollingEnabled is passed to the ExpandableRecycler,
     * while nested scrolling is always turned off.
     */
    public static DashboardRecyclerGroupingAdapter setFilteredRecyclerItems(Context context, DashboardItemGroupTypes groupType, ConstraintLayout constraintLayoutTitle, ExpandableRecycler groupItemsRecycler, Boolean scrollingEnabled, IStore iStore)
    {
        ArrayList<VmDashboardItem> filteredList;
        
        // Non means no grouping, so every tile is taken. The copy matters because the loop below
        // removes hidden items and must not shrink the shared static list.
        if (groupType.equals(DashboardItemGroupTypes.Non))
        {
            filteredList = new ArrayList<>(dashboardItems);
        }else
        {
            // searchItemsByGroup returns a new list, so removals below stay local to this view.
            filteredList = searchItemsByGroup(dashboardItems, groupType);
        }

        // Drop items hidden for this institute
        String uniqueInsId = String.valueOf(HotValues.insId);

        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside a for-each loop would throw. Each isHidden call may load and parse
        // the stored JSON again, once per remaining tile.
        Iterator<VmDashboardItem> iterator = filteredList.iterator();
        while (iterator.hasNext())
        {
            VmDashboardItem item = iterator.next();
            if (isHidden(iStore, uniqueInsId, item.order))
            {
                iterator.remove();
            }
        }

        // Three tiles per row.
        groupItemsRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        DashboardRecyclerGroupingAdapter groupedMessagesAdapter = new DashboardRecyclerGroupingAdapter(context, R.layout.custom_dashboard_item, filteredList);

        groupItemsRecycler.setScrollingEnabled(scrollingEnabled);
        groupItemsRecycler.setNestedScrollingEnabled(false);
        groupItemsRecycler.setAdapter(groupedMessagesAdapter);

        // position indexes filteredList, the same list handed to the adapter, so the two must stay
        // in step. Taps that arrive while the adapter's isAnimating flag is set are ignored.
        groupedMessagesAdapter.setOnItemClickListener(position ->
        {
            VmDashboardItem item = filteredList.get(position);
            if (!groupedMessagesAdapter.isAnimating)
            {
                itemClickOperation(context, item);
            }
            
        });
        

        // The title row is only ever shown here, never hidden, so an empty group leaves it as the
        // layout set it. A null title layout is allowed.
        int itemCount = groupedMessagesAdapter.getItemCount();
        if(itemCount != 0)
        {
            if(null != constraintLayoutTitle)
            {
                constraintLayoutTitle.setVisibility(View.VISIBLE);
            }
        }

        return groupedMessagesAdapter;
    }
    
    /**
     * Same filtering as setFilteredRecyclerItems, but returns the list without binding a view. Non
     * is not special-cased here: it keeps only tiles whose group is Non itself.
     */
    public static ArrayList<VmDashboardItem> setFilteredRecyclerItemsLine(DashboardItemGroupTypes groupType, IStore iStore)
    {
        ArrayList<VmDashboardItem> filteredList;
        
        filteredList = searchItemsByGroup(dashboardItems, groupType);

        // Drop items hidden for this institute
        String uniqueInsId = String.valueOf(HotValues.insId);

        // Hidden tiles are removed as in setFilteredRecyclerItems; the list is already a new one,
        // so the static list is untouched.
        Iterator<VmDashboardItem> iterator = filteredList.iterator();
        while (iterator.hasNext())
        {
            VmDashboardItem item = iterator.next();
            if (isHidden(iStore, uniqueInsId, item.order))
            {
                iterator.remove();
            }
        }
        
        return filteredList;
        
    }
    
    /**
     * Keeps input order, and enum constants are singletons, so == is an exact match. An empty
     * input gives an empty list, and the input is never modified.
     */
    public static ArrayList<VmDashboardItem> searchItemsByGroup(List<VmDashboardItem> items, DashboardItemGroupTypes targetGroup)
    {
        ArrayList<VmDashboardItem> filteredItems = new ArrayList<>();
        
        for (VmDashboardItem item : items)
            if (item.group == targetGroup)
                filteredItems.add(item);
                
        return filteredItems;
    }
    
    /**
     * Walks adapter positions from 0 and stops at the first position for which
     * PublicService.getViewHolder returns null. Tiles after that position are not animated, even
     * if some of them are bound. With isAnimate false, the loop only looks up holders. Each view
     * is passed to startPendulumAnimation together with its position i.
     */
    public static void setAnimationItems(DashboardRecyclerGroupingAdapter groupedMessagesAdapter, RecyclerView groupItemsRecycler, Boolean isAnimate)
    {
        if (null == groupedMessagesAdapter)
            return;
        
        for (int i = 0; i < groupedMessagesAdapter.items.size(); i++)
        {
            
            RecyclerView.ViewHolder holder = PublicService.getViewHolder(groupItemsRecycler, i);
            if (null == holder)
                break;
            
            View itemView = holder.itemView;
            
            if (isAnimate)
                AnimationService.startPendulumAnimation(itemView, i);
        }
        
    }
    
    /**
     * Same match as the list overload, but it always reads the static dashboardItems, so it sees
     * whatever list the last builder call left there.
     */
    public static ArrayList<VmDashboardItem> searchItemsByGroup(DashboardItemGroupTypes targetGroup)
    {
        ArrayList<VmDashboardItem> filteredItems = new ArrayList<>();
        
        for (VmDashboardItem item : dashboardItems)
            if (item.group == targetGroup)
                filteredItems.add(item);
        
        return filteredItems;
    }
    
    /**
     * Compares each tile's title string resource id with titleId and returns the first match in
     * list order. Returns null when nothing matches or the list is empty. Example:
     * R.string.announces finds the Announces tile.
     */
    public static VmDashboardItem getSummaryDashboardItem(int titleId)
    {
        for (VmDashboardItem item:dashboardItems)
            if (item.title.equals(titleId))
                return item;
        
        return null;
    }
    
    /**
     * Opens the tile whose title resource is titleId, as if it had been tapped; an unknown id does
     * nothing.
     */
    public static void navigateToItem(Context context, int titleId)
    {
        VmDashboardItem target = getSummaryDashboardItem(titleId);
        
        if(null != target)
            itemClickOperation(context, target);
    }
    
    /**
     * Tiles without an activity class do nothing. Several tiles open the same activity: Grade,
     * Census and StudentClasses all use StudentClassesActivity, and many teacher tiles use
     * TeacherClassListActivity. The enum name in the navigation extra therefore carries which tile
     * was chosen. The title extra is the resolved string, not its resource id.
     */
    public static void itemClickOperation(Context context, VmDashboardItem item)
    {
        if(null != item.activity)
        {
            Intent intent = new Intent(context, item.activity);
            intent.putExtra("icon", item.icon);
            intent.putExtra("title", context.getString(item.title));
            intent.putExtra("navigation", item.order.name());
            context.startActivity(intent);
        }
        
    }

    /**
     * Does nothing until the dynamic params are loaded. For each tile whose count changed, the
     * model is updated at once and flagged in isBadgeUpdated, but the view refresh is posted one
     * second later.
     */
    public static void updateBadgeItems(IStore iStore, DashboardRecyclerGroupingAdapter groupedMessagesAdapter)
    {
        if(null == HotValues.dashboardDynamicParam)
            return;

        for (int i = 0; i < groupedMessagesAdapter.items.size(); i++)
        {
            if(setBadgeItems(iStore, groupedMessagesAdapter.items, i, null))
            {
                groupedMessagesAdapter.isBadgeUpdated.set(i, true);

                int finalI = i;
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, normally the main thread. The runnable reads items.get(finalI)
                // when it runs, so it shows whichever item holds that index after the delay.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        groupedMessagesAdapter.updateBadgeOnly(finalI, groupedMessagesAdapter.items.get(finalI));
                    }
                }, 1000);
            }
        }
    }

    /**
     * Same as the other overload but for a PublicRecyclerViewAdapter, and it sets no per-index
     * flag.
     */
    public static void updateBadgeItems(IStore iStore, PublicRecyclerViewAdapter groupedMessagesAdapter, RecyclerView groupItemsRecycler)
    {
        if (null == HotValues.dashboardDynamicParam)
            return;

        for (int i = 0; i < groupedMessagesAdapter.items.size(); i++)
        {
            if (setBadgeItems(iStore, groupedMessagesAdapter.items, i, groupItemsRecycler))
            {
                int finalI = i;
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        groupedMessagesAdapter.updateBadgeOnly(finalI, groupedMessagesAdapter.items.get(finalI));
                    }
                }, 1000);
            }
        }
    }

    /**
     * Updates items[i].badgeCount in place from HotValues.dashboardDynamicParam. Returns true only
     * when the value changed, which is what makes the callers schedule a redraw. A tile has one
     * order, so at most one branch applies, and tiles of any other type return false. Both callers
     * return early when the params are null.
     */
    private static boolean setBadgeItems(IStore iStore, List<VmDashboardItem> items, int i, RecyclerView groupItemsRecycler)
    {
        if(items.get(i).order == OrderDashboardTypes.OnlineExam)
        {
            if (!items.get(i).badgeCount.equals(HotValues.dashboardDynamicParam.exam_count))
            {
                items.get(i).badgeCount = HotValues.dashboardDynamicParam.exam_count;
                return true;
            }
        }

        if(items.get(i).order == OrderDashboardTypes.Announces)
        {
            // The Announces badge sums the server's unseen notifications with announcements the
            // user has not read. Example: notify_unseen_count 2, announceIds [5, 7, 9] and read
            // ids [7] give 2 + 2 = 4; a badge already at 4 yields false.
            if (!items.get(i).badgeCount.equals(HotValues.dashboardDynamicParam.notify_unseen_count + DashboardService.unReedAnnounceCount(iStore)))
            {
                items.get(i).badgeCount = HotValues.dashboardDynamicParam.notify_unseen_count + DashboardService.unReedAnnounceCount(iStore);
                return true;
            }
        }

        if(items.get(i).order == OrderDashboardTypes.Transaction)
        {
            if (!items.get(i).badgeCount.equals(HotValues.dashboardDynamicParam.install_count))
            {
                items.get(i).badgeCount = HotValues.dashboardDynamicParam.install_count;
                return true;
            }
        }

        if(items.get(i).order == OrderDashboardTypes.OnlineClass)
        {
            // The online class badge is the size of today's online class list, not a server count.
            if (!items.get(i).badgeCount.equals(HotValues.dashboardDynamicParam.today_online_classes.size()))
            {
                items.get(i).badgeCount = HotValues.dashboardDynamicParam.today_online_classes.size();
                return true;
            }
        }

        if(items.get(i).order == OrderDashboardTypes.TeacherHomework)
        {
            if (!items.get(i).badgeCount.equals(HotValues.dashboardDynamicParam.unseen_homework))
            {
                items.get(i).badgeCount = HotValues.dashboardDynamicParam.unseen_homework;
                return true;
            }
        }

        return false;
    }

    /**
     * Counts announcement ids from the dynamic params that are absent from the active user's
     * read_announce_ids. Returns 0 when iStore is null or announceIds is null, and expects
     * dashboardDynamicParam to be set.
     */
    public static Integer unReedAnnounceCount(IStore iStore)
    {
        int count = 0;

        if (null == iStore)
            return 0;

        VmUserData insMember = UserManagementService.getActiveUser();

        if(null != HotValues.dashboardDynamicParam.announceIds)
        {
            count = HotValues.dashboardDynamicParam.announceIds.size();

            // Starts from the total and subtracts one per id found in the read list; the break
            // stops a repeated read id from subtracting twice for one announcement. Duplicate
            // announcement ids each count. Example: announceIds [3, 4, 4] and read [4] give 3 − 2
            // = 1.
            for (Integer annId : HotValues.dashboardDynamicParam.announceIds)
                for (Integer rdId : insMember.read_announce_ids)
                    if (annId.equals(rdId))
                    {
                        count--;
                        break;
                    }
        }

        return count;
    }

    /**
     * Drops the static callback so it no longer keeps its captured objects reachable after the
     * dashboard goes away.
     */
    public static void release()
    {
        settingChangThemeResult = null;
    }

    /**
     * Rebuilds the static dashboardItems with every student tile, each starting with badge 0 and
     * isResult false; updateBadgeItems fills in the badges later. iStore is not read here. If the
     * active user has a saved dash_item_stu_order, the returned list follows it, while the static
     * field keeps the full default order.
     */
    public static ArrayList<VmDashboardItem> initialStudentItems(IStore iStore)
    {
        boolean isResult = false;
        dashboardItems = new ArrayList<VmDashboardItem>();
        int badgeCount = 0;

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Register, R.string.register, R.drawable.icon_dashboard_register_primary, badgeCount, StudentRegister.class, DashboardItemGroupTypes.Education));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.PreRegister, R.string.pre_register, R.drawable.icon_dashboard_pre_register_primary, badgeCount, StudentPreRegister.class, DashboardItemGroupTypes.Education));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Announces, R.string.announces, R.drawable.icon_bell_primary, badgeCount, AnnouncementActivity.class, DashboardItemGroupTypes.Report));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Solvency, R.string.solvency, R.drawable.icon_dashboard_solvency_primary, badgeCount, DebtsActivity.class, DashboardItemGroupTypes.Financial));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Transaction, R.string.transaction, R.drawable.icon_dashboard_transaction_primary, badgeCount, InstallmentListActivity.class, DashboardItemGroupTypes.Financial));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.OnlineClass, R.string.online_class, R.drawable.icon_dashboard_online_class_primary, badgeCount, OnlineTrainingClassesActivity.class, DashboardItemGroupTypes.Education));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Grade, R.string.grades, R.drawable.icon_dashboard_grade_primary, badgeCount, StudentClassesActivity.class, DashboardItemGroupTypes.Report));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Census, R.string.census, R.drawable.icon_dashboard_census_primary, badgeCount, StudentClassesActivity.class, DashboardItemGroupTypes.Report));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.OnlineExam, R.string.online_exams, R.drawable.icon_dashboard_online_exam_primary, badgeCount, OnlineExamActivity.class, DashboardItemGroupTypes.Education));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.RegisterList, R.string.register_list, R.drawable.icon_dashboard_register_list_primary, badgeCount, StudentRegisterListActivity.class, DashboardItemGroupTypes.Report));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.PreRegisterList, R.string.pre_register_list, R.drawable.icon_dashboard_pre_register_list_primary, badgeCount, StudentPreRegisterListActivity.class, DashboardItemGroupTypes.Report));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Factors, R.string.factors, R.drawable.icon_dashboard_factors_primay, badgeCount, FactorListActivity.class, DashboardItemGroupTypes.Financial));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Poll, R.string.poll, R.drawable.icon_dashboard_poll_primary, badgeCount, PollingActivity.class, DashboardItemGroupTypes.Education));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.RecClasses, R.string.rec_classes, R.drawable.icon_dashboard_rec_class_primary, badgeCount, OnlineClassesVideosActivity.class, DashboardItemGroupTypes.Report));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.OfflineClass, R.string.offline_class, R.drawable.icon_dashboard_offline_class_primary, badgeCount, SessionsContentActivity.class, DashboardItemGroupTypes.Education));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Homework, R.string.homework, R.drawable.icon_dashboard_homework_primary, badgeCount, HomeworkStudentActivity.class, DashboardItemGroupTypes.Education));
        
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Settle, R.string.settle_save, R.drawable.icon_dashboard_settle_primary, badgeCount, ManualSettleActivity.class, DashboardItemGroupTypes.Financial));

        int turnover = R.string.turnover;
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Turnover, turnover, R.drawable.icon_dashboard_turnover_primary, badgeCount, TurnoverActivity.class, DashboardItemGroupTypes.Financial));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Certificate, R.string.certificate, R.drawable.icon_dashboard_certificates_primary, badgeCount, StudentCertificateActivity.class, DashboardItemGroupTypes.Report));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Credit, R.string.credit_increase, R.drawable.icon_dashboard_credit_primary, badgeCount, CreditActivity.class, DashboardItemGroupTypes.Financial));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Content, R.string.content, R.drawable.icon_dashboard_content_primary, badgeCount, SessionsContentActivity.class, DashboardItemGroupTypes.Report));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.StudentClasses, R.string.student_classes, R.drawable.icon_dashboard_student_classes_primary, badgeCount, StudentClassesActivity.class, DashboardItemGroupTypes.Report));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.CoursePurchased, R.string.course_purchased, R.drawable.icon_dashboard_course_purchased_primary, badgeCount, CoursePurchasedActivity.class, DashboardItemGroupTypes.Education));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.OnlineGetLevels, R.string.determinig_level, R.drawable.icon_calender_add_primary, badgeCount, OnlineGetLevelsActivity.class, DashboardItemGroupTypes.Education));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Store, R.string.store, R.drawable.icon_dashboard_store_primary, badgeCount, StoreActivity.class, DashboardItemGroupTypes.Financial));

        // No active user means no saved layout, so the default order is returned.
        VmUserData insMember = UserManagementService.getActiveUser();
        if (null == insMember)
            return dashboardItems;

        List<Integer> dash_item_order = insMember.dash_item_stu_order;
        if (null != dash_item_order)
            return orderedDashboardItems(dash_item_order, dashboardItems);

        return dashboardItems;
    }

    // Reorders items by the user's saved list of OrderDashboardTypes ordinals
    private static ArrayList<VmDashboardItem> orderedDashboardItems(List<Integer> dash_item_order, ArrayList<VmDashboardItem> dashboardItems)
    {
        ArrayList<VmDashboardItem> list = new ArrayList<>();
        // Keyed by ordinal, so saved ids depend on the declaration order of OrderDashboardTypes.
        // Inserting or moving a constant changes which tile a saved id picks.
        Map<Integer, VmDashboardItem> allDashboardItems = new HashMap<>();

        for (VmDashboardItem item : dashboardItems)
        {
            allDashboardItems.put(item.order.ordinal(), item);
        }

        // The saved list decides both order and membership. Ids with no tile are skipped, tiles
        // missing from the saved list are dropped, and a repeated id adds the same tile twice.
        // Example: saved [5, 2, 99] gives the tile with ordinal 5, then the one with ordinal 2,
        // and 99 is ignored.
        for (int id : dash_item_order)
        {
            VmDashboardItem item = allDashboardItems.get(id);
            if (null != item)
                list.add(item);
        }

        return list;
    }

    /**
     * Teacher counterpart of initialStudentItems: replaces the static list with the teacher tiles
     * and applies dash_item_teach_order when the active user has one. Several tiles open
     * TeacherClassListActivity and differ only in order, title and icon.
     */
    public static ArrayList<VmDashboardItem> initialTeacherItems(IStore iStore)
    {

        dashboardItems = new ArrayList<VmDashboardItem>();
        int badgeCount = 0;

        boolean isResult = false;

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherHomework, R.string.homework, R.drawable.icon_dashboard_homework_primary, badgeCount, TeacherClassListActivity.class, DashboardItemGroupTypes.Education));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherCensus, R.string.census, R.drawable.icon_dashboard_census_primary, badgeCount, TeacherClassListActivity.class, DashboardItemGroupTypes.Education));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.OnlineClass, R.string.online_class, R.drawable.icon_online_class_primary, badgeCount, TeacherOnlineTrainingClassActivity.class, DashboardItemGroupTypes.Education));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherRegisterScore, R.string.register_score, R.drawable.icon_dashboard_teacher_score_primary, badgeCount, TeacherClassListActivity.class, DashboardItemGroupTypes.Education));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherFreeTime, R.string.free_time, R.drawable.icon_dashboard_teacher_free_time_primary, badgeCount, TeacherFreeTimeActivity.class, DashboardItemGroupTypes.Education));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherExamCorrection, R.string.correction_exam, R.drawable.icon_dashboard_grade_primary, badgeCount, TeacherExamHoldings.class, DashboardItemGroupTypes.Education));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherPoll, R.string.poll, R.drawable.icon_dashboard_poll_primary, badgeCount, PollingActivity.class, DashboardItemGroupTypes.Education));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.StudentDetail, R.string.student_detail, R.drawable.icon_student_detail_primary, badgeCount, TeacherClassListActivity.class, DashboardItemGroupTypes.Education));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.Announces, R.string.announces, R.drawable.icon_announces_primary, badgeCount, AnnouncementActivity.class, DashboardItemGroupTypes.Report));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherSalaryBill, R.string.salary_bill, R.drawable.icon_dashboard_teacher_bill_rights_primary, badgeCount, SalaryBillListActivity.class, DashboardItemGroupTypes.Report));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherAbsentStatus, R.string.teacher_absent_status, R.drawable.icon_teacher_absent_white, badgeCount, TeacherClassListActivity.class, DashboardItemGroupTypes.Report));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.RecClasses, R.string.rec_classes, R.drawable.icon_dashboard_rec_class_primary, badgeCount, OnlineClassesVideosActivity.class, DashboardItemGroupTypes.Report));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherClassDate, R.string.meeting_calendar, R.drawable.icon_dashboard_teacher_class_date_primary, badgeCount, TeacherClassListActivity.class, DashboardItemGroupTypes.Report));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.GradeActivity, R.string.grades_activity_list, R.drawable.icon_dashboard_teacher_grades_primary, badgeCount, TeacherClassListActivity.class, DashboardItemGroupTypes.Report));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherPollResults, R.string.poll_results, R.drawable.icon_dashboard_teacher_poll_results_white, badgeCount, PollResultActivity.class, DashboardItemGroupTypes.Report));
        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherClassDates, R.string.class_dates, R.drawable.icon_program_meetings_white, badgeCount, TeacherClassDatesActivity.class, DashboardItemGroupTypes.Report));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherExamManagement, R.string.management_holding_exam, R.drawable.icon_dashboard_teacher_holding_exam_management_primary, badgeCount, HoldingActivity.class, DashboardItemGroupTypes.Education));

        dashboardItems.add(new VmDashboardItem(isResult, OrderDashboardTypes.TeacherOnlineGetLevel, R.string.online_get_level_list, R.drawable.icon_online_get_level_list, badgeCount, OnlineGetLevelsActivity.class, DashboardItemGroupTypes.Education));

        VmUserData insMember = UserManagementService.getActiveUser();
        if (null == insMember)
            return dashboardItems;

        List<Integer> dash_item_order = insMember.dash_item_teach_order;
        if (null != dash_item_order)
            return orderedDashboardItems(dash_item_order, dashboardItems);

        return dashboardItems;
    }

    /**
     * Returns an empty list without touching the static dashboardItems.
     */
    public static ArrayList<VmDashboardItem> initialManagerItems()
    {
        return new ArrayList<>();
    }

    /**
     * Like initialManagerItems: an empty list, with the static list left unchanged.
     */
    public static ArrayList<VmDashboardItem> initialPersonnelItems()
    {
        return new ArrayList<>();
    }
    
    /**
     * Hidden tiles are stored per institute. Example: insId "12" gives the key hidden_items_12.
     */
    public static String getHiddenKey(String insId) {
        return "hidden_items_" + insId;
    }
    
    /**
     * Replaces the whole stored list for insId with orders, serialized by Gson as a JSON array. A
     * null iStore means nothing is saved.
     */
    public static void storeHiddenOrders(IStore iStore, String insId, List<OrderDashboardTypes> orders)
    {

        if (null == iStore)
            return;

        String json = new Gson().toJson(orders);
        iStore.store(json, getHiddenKey(insId));
    }
    
    /**
     * Never returns null. A missing iStore, a non-string or empty stored value, a JSON null or
     * unparsable JSON all give a new empty list.
     */
    public static List<OrderDashboardTypes> getHiddenOrders(IStore iStore, String insId)
    {

        if (null == iStore)
            return new ArrayList<>();

        // The empty default sends a missing key down the empty-string path below.
        Object str = iStore.load(getHiddenKey(insId), "", false);
        if (!(str instanceof String))
            return new ArrayList<>();

        String json = (String) str;
        if (null == json || json.isEmpty())
            return new ArrayList<>();

        try
        {
            List<OrderDashboardTypes> list = new Gson().fromJson(json, new TypeToken<List<OrderDashboardTypes>>()
            {}.getType());

            if (null == list)
                return new ArrayList<>();

            return list;

        } catch (Exception e)
        {
            return new ArrayList<>();
        }
    }
    
    /**
     * Pixel sizes resolved once per instance; they are the only non-static state in the class.
     */
    public int topPadding;
    public int bottomPadding;
    
    /**
     * Reads two dimension resources through getDimensionPixelSize, which converts them to whole
     * pixels for the current display.
     */
    public DashboardService(Context context)
    {
        topPadding = context.getResources().getDimensionPixelSize(R.dimen.general_size_20dp);
        bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.general_size_125dp);
    }

    /**
     * Lists the tiles that the server flags turn off, and is empty when the params are absent.
     * Only an explicit FALSE hides a tile; a null flag leaves it shown. The fixed order of the
     * checks matters because syncHiddenState compares lists with equals, which is order-sensitive.
     */
    private static List<OrderDashboardTypes> serverHiddenOrders()
    {
        List<OrderDashboardTypes> list = new ArrayList<>();

        VmDashboardDynamicParam params = HotValues.dashboardDynamicParam;
        if (null != params)
        {
            if (Boolean.FALSE.equals(params.show_student_turnover))
                list.add(OrderDashboardTypes.Turnover);

            if (Boolean.FALSE.equals(params.show_student_certificate))
                list.add(OrderDashboardTypes.Certificate);

            if (Boolean.FALSE.equals(params.show_student_getlevel))
                list.add(OrderDashboardTypes.OnlineGetLevels);

            if (Boolean.FALSE.equals(params.show_student_homework))
                list.add(OrderDashboardTypes.Homework);

            // One flag controls both pre-registration tiles.
            if (Boolean.FALSE.equals(params.show_student_prereg))
            {
                list.add(OrderDashboardTypes.PreRegister);
                list.add(OrderDashboardTypes.PreRegisterList);
            }

            if (Boolean.FALSE.equals(params.show_student_increasecredit))
                list.add(OrderDashboardTypes.Credit);
        }

        return list;
    }

    /**
     * A null type is never hidden. With dynamic params loaded, the seven server-flagged tiles are
     * decided by their flags alone and return before the stored list is read, so a null flag means
     * shown. Every other tile, and every tile when params are absent, is decided by the stored
     * per-institute list, which syncHiddenState fills from the last params seen.
     */
    public static boolean isHidden(IStore iStore, String insId, OrderDashboardTypes orderDashboardTypes)
    {

        if (null == orderDashboardTypes)
            return false;

        if (null != HotValues.dashboardDynamicParam)
        {
            VmDashboardDynamicParam params = HotValues.dashboardDynamicParam;
            switch (orderDashboardTypes)
            {
                case Turnover:
                    return Boolean.FALSE.equals(params.show_student_turnover);

                case Certificate:
                    return Boolean.FALSE.equals(params.show_student_certificate);

                case OnlineGetLevels:
                    return Boolean.FALSE.equals(params.show_student_getlevel);

                case Homework:
                    return Boolean.FALSE.equals(params.show_student_homework);

                case PreRegister:
                case PreRegisterList:
                    return Boolean.FALSE.equals(params.show_student_prereg);

                case Credit:
                    return Boolean.FALSE.equals(params.show_student_increasecredit);

                default:
                    break;
            }
        }

        // Reads and parses the stored JSON on every call.
        List<OrderDashboardTypes> hidden = getHiddenOrders(iStore, insId);
        return hidden.contains(orderDashboardTypes);
    }

    /**
     * Persists the server-derived hidden list for insId so isHidden still has it when the dynamic
     * params are not loaded. Skips when the params are null, and writes only when the stored list
     * differs, order included. Any other entries in the stored list are overwritten.
     */
    public static void syncHiddenState(IStore iStore, String insId) {

        if (null == HotValues.dashboardDynamicParam)
            return;

        List<OrderDashboardTypes> serverHidden = serverHiddenOrders();
        List<OrderDashboardTypes> local = getHiddenOrders(iStore, insId);

        if (!serverHidden.equals(local))
            storeHiddenOrders(iStore, insId, serverHidden);
    }

}
