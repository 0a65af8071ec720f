/*
 * A titled horizontal carousel built on CarouselRecyclerview, with left and right arrow buttons.
 * setItemList binds the list through PublicService.setupCarousel, passes a tapped item to the
 * callback as onResult(true, item), stores the list size, and wires a scroll listener and the
 * arrow clicks. Arrow visibility is recomputed on every scroll and 300 ms after each arrow tap,
 * from the adapter position of the child nearest the horizontal centre. The left arrow hides at
 * the first item and the right at the last, and both hide when there are fewer than two items.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.prilero.app.R;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.List;

public class CarouselCustom<T> extends LinearLayout {

    LinearLayout left, right;
    TextViewIcon title;
    CarouselRecyclerview recyclerView;
    ImageView gotoLeft, gotoRight,actionBtn;
    /**
     * List length taken when setItemList runs; later changes to the list are not reflected in the
     * arrow logic.
     */
    int size;

    public CarouselCustom(@NonNull Context context) {
        super(context);
        init(null);
    }

    public CarouselCustom(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CarouselCustom(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.custom_view_carousel_recycler, this);

        title = findViewById(R.id.carousel_title);
        recyclerView = findViewById(R.id.carousel_list);
        gotoLeft = findViewById(R.id.goto_left);
        gotoRight = findViewById(R.id.goto_right);
        actionBtn=findViewById(R.id.action_btn);

        // The title, icon and arrow ripples come only from XML attributes; a view built in code
        // has no title until setTitleText and setTitleIcon are called.
        if (attrs != null){
            TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.CarouselCustom);
            String text=t.getString(R.styleable.CarouselCustom_carousel_title_text);
            // 0 when the attribute is missing.
            int icon = t.getResourceId(R.styleable.CarouselCustom_carousel_title_icon,0);

            setTitleText(text);
            setTitleIcon(icon);

            PublicService.setRippleEffect(gotoLeft, PrileroThemeUtils.lightColor);
            PublicService.setRippleEffect(gotoRight, PrileroThemeUtils.lightColor);
            t.recycle();
        }
    }

    public void setTitleIcon(int icon){
        title.setIconSrc(icon);
    }

    public CarouselRecyclerview getRecycler() {
        return recyclerView;
    }
    public TextViewIcon getTitle() {
        return title;
    }
    public ImageView getBtn() {
        return actionBtn;
    }
    public void setTitleText(String text){
        title.setText(text);
    }


    public void setItemList(List<T> list, ItemBinder<T> binder, ICallbackResult callback) {
        size = list.size();
        PublicService.setupCarousel(recyclerView, list, binder, item -> {
            callback.onResult(true, item);
        });

        RecyclerView.OnScrollListener carouselScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With fewer than two items, the arrows were already hidden by the first
                // updateArrowsItem call, so scrolling leaves them alone.
                if (size <= 1) return;
                updateArrowsItem();
            }
        };
        recyclerView.addOnScrollListener(carouselScrollListener);
        // Before layout there are no children, so getCenterPosition returns 0; with two or more
        // items, the left arrow starts hidden and the right one shown.
        updateArrowsItem();
        listeners();
    }

    private void listeners() {
        gotoRight.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            // Scrolls to the item after the centred one; the 300 ms delay lets the scroll move
            // before the arrows are recomputed, and onScrolled updates them again as it goes.
            recyclerView.smoothScrollToPosition(getCenterPosition() + 1);
            new Handler().postDelayed(this::updateArrowsItem,300);
        },1500));

        gotoLeft.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            recyclerView.smoothScrollToPosition(getCenterPosition() - 1);
            new Handler().postDelayed(this::updateArrowsItem,300);
        }, 1500));
    }

    private void updateArrowsItem() {
        if (size <= 1) {
            gotoLeft.setVisibility(GONE);
            gotoRight.setVisibility(GONE);
            return;
        }
        // Adapter position of the centred item, compared against 0 and size - 1 to choose which
        // arrow to hide.
        int left = getCenterPosition();

        if (left == 0) {
            gotoLeft.setVisibility(GONE);
            gotoRight.setVisibility(VISIBLE);
        } else if (left == size - 1) {
            gotoLeft.setVisibility(VISIBLE);
            gotoRight.setVisibility(GONE);
        } else {
            gotoLeft.setVisibility(VISIBLE);
            gotoRight.setVisibility(VISIBLE);
        }
    }

    /**
     * Only attached children are checked: the one whose midpoint is nearest half the recycler
     * width wins. With width 1000 (centre 500), a child at 100–400 (mid 250, distance 250) loses
     * to one at 420–780 (mid 600, distance 100). Because the comparison is strict, a tie keeps the
     * earlier child, and with no children the result is 0.
     */
    private int getCenterPosition() {
        int recyclerViewCenterX = recyclerView.getWidth() / 2;
        int minDistanceToCenter = Integer.MAX_VALUE;
        int centerPosition = 0;

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childCenterX = (child.getLeft() + child.getRight()) / 2;
            int distanceToCenter = Math.abs(childCenterX - recyclerViewCenterX);

            if (distanceToCenter < minDistanceToCenter) {
                minDistanceToCenter = distanceToCenter;
                centerPosition = recyclerView.getChildAdapterPosition(child);
            }
        }

        return centerPosition;
    }
}
