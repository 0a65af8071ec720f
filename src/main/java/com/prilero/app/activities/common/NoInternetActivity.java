/*
 * Shows a blocking screen for a failed network state, chosen by a "type" name passed in the intent
 * extras. A notice appears when a VPN is connected, and back presses are ignored. Retry clears
 * HotValues.isOpenNoInternetActivity, closes the screen and asks http to retry the request; cancel
 * only clears the flag and closes.
 */
package com.prilero.app.activities.common;

import android.os.Bundle;
import android.view.View;

import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityNoInternetBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.NoInternetStateTypes;
import com.prilero.app.lib.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

public class NoInternetActivity extends BaseActivity {
    private NoInternetStateTypes noInternetType;
    private ActivityNoInternetBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoInternetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        binding.retryLayout.setOnClickListener(view -> {
            // The flag is cleared before finishing, on both the retry and the cancel path.
            HotValues.isOpenNoInternetActivity = false;
            finish();
            http.retryRequest();
        });

        binding.cancel.setOnClickListener(view -> {
            HotValues.isOpenNoInternetActivity = false;
            finish();
        });

        int vpnNoticeVisibility = Utils.isVPNConnected() ? View.VISIBLE : View.GONE;
        binding.txtVpn.setVisibility(vpnNoticeVisibility);

        getPutExtras();
    }

    @Override
    public void onBackPressed() {
        // Prevent the user from leaving this screen
    }

    /**
     * Every extra is copied as a String. The "type" value must exactly match a constant name of
     * NoInternetStateTypes, such as "NoInternet", otherwise valueOf throws. With no extras at all,
     * no message is set.
     */
    public void getPutExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            return;
        }

        Map<String, String> result = new HashMap<>();

        for (String key : extras.keySet()) {
            result.put(key, extras.getString(key));
        }

        noInternetType = NoInternetStateTypes.valueOf(result.get("type"));
        setWarningText(noInternetType);
    }

    public void setWarningText(NoInternetStateTypes type) {
        String text = "";
        // A type not listed here leaves the text empty.
        switch (type) {
            case NoInternet:
                text = getString(R.string.no_internet);
                break;
            case ProblemWithTheServer:
                text = getString(R.string.unfortunately_there_is_a_problem_with_the_server);
                break;
            case TooManyRequest:
                text = getString(R.string.too_many_requests);
                break;
            case ServerNotResponding:
                text = getString(R.string.not_responsed_from_server);
                break;
        }
        binding.txt.setText(text);
    }

}
