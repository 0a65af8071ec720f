package com.prilero.app.lib.customView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.helpers.MemoryPolicy;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.services.PublicService;

public class SearchViewCustom extends LinearLayout {
    public EditText searchEditText;
    ImageView removeText;
    ImageView icon;
    private TextWatcher searchTextWatcher;
    private Runnable searchRunnable;
    public SearchViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }
    private void init(Context context) {
        // Inflate the layout
        LayoutInflater.from(context).inflate(R.layout.custom_search_view, this, true);
        searchEditText = findViewById(R.id.searchEditText);
        removeText = findViewById(R.id.search_remove_text);
        icon = findViewById(R.id.icon);
        removeText.setOnClickListener(v -> {
            // Clearing only non-empty text avoids a text-change event, and so a scheduled filter,
            // when nothing changes.
            if (!searchEditText.getText().toString().isEmpty())
                clearText();
        });

    }
    // Method to clear the search text
    public void clearText() {
        searchEditText.setText("");
    }
    public void hideIcon() {
        icon.setVisibility(View.GONE);
    }
    public void setFilter(PublicPagingAdapter adapter){
        // حذف لیسنر قبلی تا چند بار ست نشه
        if (searchTextWatcher != null) {
            searchEditText.removeTextChangedListener(searchTextWatcher);
        }

        // پاک کردن رانیبلِ جستجوی قبلی
        if (searchRunnable != null) {
            searchEditText.removeCallbacks(searchRunnable);
            searchRunnable = null;
        }
        // بسازِ TextWatcher جدید و نگهش دار تا بعداً بشه حذفش کرد
        searchTextWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // متن تایپ‌شده را نگه داریم تا در اکشن با همین مقدار کار کنیم
                final String typed = s.toString();

                // اگر رانیبلِ قبلی مانده، پاکش کن
                if (searchRunnable != null) {
                    searchEditText.removeCallbacks(searchRunnable);
                }

                // ۱ ثانیه صبر بعد از تایپ
                searchRunnable = () -> {
                    // The filter is skipped entirely when the heavy feature is unavailable. The
                    // typed text is then not applied until the next change.
                    if (!PublicService.canOpenHeavyFeature(getContext())) return;
                    // کمی قبل از اکشن برای لاگ حال حافظه رو نگه می‌داریم
                    HotValues.FMP = PublicHelpers.formatDecimal(MemoryPolicy.getFreePercent());
                    Log.d("MEM-app", "search: " + typed + " -- FMP: " + HotValues.FMP + " %");
                    adapter.getFilter().filter(typed);

                };
                // بعد از ۱۰۰۰ میلی‌ثانیه اکشن فیلتر اجرا می‌شود
                searchEditText.postDelayed(searchRunnable, 1000);
            }
        };
        // ثبت لیسنر جدید
        searchEditText.addTextChangedListener(searchTextWatcher);
    }
    public void setHintText(int stringId) {
        searchEditText.setHint(stringId);
    }

}
