/*
 * Builds a card for one online training service, showing its name, a logo chosen by the English
 * service name, the server kind, the expiry date and a strip of person icons for user capacity.
 * Only the constructor that takes a VmOnlineTrainingWidget fills these views; the two XML
 * constructors leave item null, so init only inflates and binds the views. When has_info is false,
 * the card is grayed out with dash placeholders. Otherwise the server text, the underlined expiry
 * date with a tap balloon, and the user count are filled in.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilero.app.R;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmOnlineTrainingWidget;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.skydoves.balloon.IconGravity;

public class OnlineServiceCustom extends LinearLayout {

    //Initial Variables
    ImageView icon;
    FrameLayout iconLayout;
    TextViewLm name;
    ImageView infiniteIcon;
    TextViewLm countText;
    LinearLayout userSymbolLayout;
    TextViewIcon serverType;
    TextViewIcon expireDate;

    //Get Variables
    VmOnlineTrainingWidget item;

    public OnlineServiceCustom(Context context, VmOnlineTrainingWidget item) {
        super(context);
        // item has to be assigned before init runs, because init reads it to decide what to show.
        this.item = item;
        init(context);
    }


    public OnlineServiceCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public OnlineServiceCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){

        // The layout is inflated into this view itself, so the findViewById calls below find its
        // children.
        inflate(getContext(), R.layout.custom_view_online_service, this);

        icon =  findViewById(R.id.icon);
        iconLayout = findViewById(R.id.icon_layout);
        name =  findViewById(R.id.name);
        infiniteIcon =  findViewById(R.id.infinite_icon);
        countText =  findViewById(R.id.count_text);
        userSymbolLayout = findViewById(R.id.user_symbol_layout);
        serverType =  findViewById(R.id.server_type);
        expireDate =  findViewById(R.id.expire_date);


        serverType.getTextView().setThemeAble(false);
        expireDate.getTextView().setThemeAble(false);

        if(item != null){
            name.setText(item.ot_service);

            // setIcon returns 0 for an unknown name, and an ImageView given resource 0 shows no
            // image.
            icon.setImageResource(setIcon(item.ot_service_en));

            // The icon strip is built in both branches below, because setUserSymbolViews checks
            // has_info on its own and draws gray icons when it is false.
            setUserSymbolViews();

            if(!item.has_info){
                setDisableView(context);
            }else {
                serverType.setText(setServerType());


                PublicService.setTextWithUnderline(expireDate.getTextView(), item.expire_date, PrileroThemeUtils.primaryColor);

                setUserCount();


                iconLayout.setBackgroundResource(R.drawable.back_public_primary_radius_5);

                // The balloon shows remained_days, a day count, rather than the date that is
                // underlined in the text.
                expireDate.setOnClickListener(v -> PublicService
                        .showBalloonOnView(expireDate.getIconView(), "انقضا: " + item.remained_days + " روز",
                                DirectionTypes.LEFT, 0, R.drawable.icon_info_circle_primary,
                                0, IconGravity.END));
            }
        }
    }

    /**
     * With a private server, the count text has an empty value and infiniteIcon is made visible.
     * Otherwise it shows max_user_count, for example 50 followed by the user label.
     */
    private void setUserCount(){
        if(item.has_private_server){
            PublicService.boldKeyValue(countText, "", this.getContext().getString(R.string.user));
            infiniteIcon.setVisibility(VISIBLE);
        }else {
            PublicService.boldKeyValue(countText, String.valueOf(item.max_user_count), this.getContext().getString(R.string.user));
        }
    }

    private String setServerType(){
        // The prilero server check comes first, so has_private_server only decides the text when
        // is_prilero_server is false.
        if(item.is_prilero_server){
            return this.getContext().getString(R.string.prilero_server);
        }else {
            if(item.has_private_server){
                return this.getContext().getString(R.string.private_server);
            }else {
                return this.getContext().getString(R.string.has_not_private_server);
            }
        }
    }

    /**
     * Replaces every data field with dashes and tints the name, texts, icons and icon background
     * with the disable color, which is read as a string and parsed into a color int.
     */
    private void setDisableView(Context context){
        iconLayout.setBackgroundResource(R.drawable.back_public_disable_r5);

        PublicService.boldKeyValue(countText, "---", this.getContext().getString(R.string.user));


        serverType.setText("----------------");
        expireDate.setText("----------------");


        serverType.getTextView().setTextColor(Color.parseColor(context.getString(R.color.disable)));
        expireDate.getTextView().setTextColor(Color.parseColor(context.getString(R.color.disable)));


        PublicService.setColorVector(serverType.getIconView(),R.drawable.icon_ot_server_primary, Color.parseColor(context.getString(R.color.disable)));
        PublicService.setColorVector(expireDate.getIconView(),R.drawable.icon_ot_calendar_primary, Color.parseColor(context.getString(R.color.disable)));

        name.setTextColor(Color.parseColor(context.getString(R.color.disable)));
    }

    /**
     * Only these four exact, case-sensitive names map to a drawable; any other name gives 0. A
     * null name throws NullPointerException, because a switch on a String does.
     */
    private int setIcon(String englishName){
        int icon;
        switch (englishName){
            case "AdobeConnect":
                icon = R.drawable.icon_ot_adobe_connect_white;
                break;
            case "Alocom":
                icon = R.drawable.icon_ot_alocom_white;
                break;
            case "BigBlueButton":
                icon = R.drawable.icon_ot_big_blue_white;
                break;
            case "SkyRoom":
                icon = R.drawable.icon_ot_sky_room_white;
                break;
            default:
                icon = 0;
                break;
        }
        return icon;
    }

    private void setUserSymbolViews(){
        // Clearing the strip first lets a repeat call rebuild it instead of adding more icons.
        userSymbolLayout.removeAllViews();

        // One params object is shared by every icon, so all of them get the same side margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) PublicService.getDimen(R.dimen.icon_man_margin);
        params.rightMargin = (int) PublicService.getDimen(R.dimen.icon_man_margin);


        if(!item.has_info){
            // With no info, the strip is a fixed 20 gray slots.
            for(int i = 0; i < 20; i++) {
                ImageView img = new ImageView(getContext());
                img.setImageResource(R.drawable.icon_man_gray);
                img.setLayoutParams(params);
                userSymbolLayout.addView(img);
            }
        }else {
            if (item.has_private_server) {
                for (int i = 0; i < 20; i++) {
                    ImageView img = new ImageView(getContext());
                    img.setImageResource(R.drawable.icon_man_primary);
                    img.setLayoutParams(params);
                    userSymbolLayout.addView(img);
                }
            } else {
                // Each full icon stands for 10 users. For 45 users, count is 4 and remain is 5,
                // which gives 4 primary icons, 1 half icon and 15 gray icons, 20 in all.
                int count = item.max_user_count / 10;

                int remain = item.max_user_count % 10;

                for (int i = 0; i < count; i++) {
                    ImageView img = new ImageView(getContext());
                    img.setImageResource(R.drawable.icon_man_primary);
                    img.setLayoutParams(params);
                    userSymbolLayout.addView(img);
                }
                int startCounter = 20;
                // Only a remainder of exactly 5 gets a half icon. Other remainders are dropped, so
                // 47 users shows 4 full icons and 16 gray ones.
                if(remain == 5){
                    // The half icon takes one of the 20 slots, so the gray loop stops one slot
                    // earlier.
                    startCounter = 19;
                    ImageView img = new ImageView(getContext());
                    img.setImageResource(R.drawable.icon_half_man_primary);
                    img.setLayoutParams(params);
                    userSymbolLayout.addView(img);
                }
                // The gray slots start at count. When count is 20 or more, for example 250 users
                // giving 25 icons, this loop adds nothing, and the strip has as many icons as
                // count.
                for (int i = count; i < startCounter; i++) {
                    ImageView img = new ImageView(getContext());
                    img.setImageResource(R.drawable.icon_man_gray);
                    img.setLayoutParams(params);
                    userSymbolLayout.addView(img);
                }
            }
        }
    }
}
